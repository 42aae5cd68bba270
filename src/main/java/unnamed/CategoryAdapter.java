/*
 * Shows categories as RecyclerView rows with checkboxes, tracks the checked ones, and narrows the
 * rows by a name filter. The full list stays fixed while shownCategories is swapped for each
 * filter result, so positions always index the filtered list; the checked set is kept apart and
 * survives both filtering and row recycling. A row tap starts the copy or edit screen from the
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bravaren.supertagspro.AddActivity;
import com.bravaren.supertagspro.CopyActivity;
import com.bravaren.supertagspro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row per category with a checkbox. A tap opens the copy screen for that category, or, for the
 * user's own categories, the edit screen. The checked rows make a cocktail.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * The full list handed in; the filter always searches this one, so widening a query brings
     * back rows dropped earlier.
     */
    private final List<Category> categories;
    /**
     * Starts as the same list as categories and is replaced by each filter result; every adapter
     * position refers to it.
     */
    private List<Category> shownCategories;
    /**
     * Checked categories, matched by Category's equality, which Category does not override, so by
     * identity.
     */
    private final List<Category> selectedCategories = new ArrayList<>();
    private final boolean opensCopy;
    private final TextView noMatchesView;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.row_category_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.row_checkbox);
        }
    }

    /**
     * opensCopy true: a tap opens CopyActivity; false: it opens AddActivity in edit mode.
     */
    public CategoryAdapter(Context context, List<Category> categories, boolean opensCopy, TextView noMatchesView) {
        this.context = context;
        this.categories = categories;
        this.shownCategories = categories;
        this.opensCopy = opensCopy;
        this.noMatchesView = noMatchesView;
    }

    /**
     * Returns a copy, so the caller can keep or change it without altering the checked set.
     */
    public List<Category> getSelectedCategories() {
        return new ArrayList<>(selectedCategories);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Category category = shownCategories.get(position);
        holder.nameView.setText(category.getCategoryName());
        // The listener is removed first because a recycled holder still carries the previous row's
        // listener, which setChecked would otherwise fire, adding or removing the wrong category.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedCategories.contains(category));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedCategories.add(category);
                } else {
                    selectedCategories.remove(category);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(category);
            }
        });
    }

    /**
     * The copy path wraps the single category in a CustomCategory because the copy screen reads a
     * list, and sends getCategoryColors index 0 as dark and index 1 as light; the edit path sends
     * only the id, unboxed to int.
     */
    private void openCategory(Category category) {
        Intent intent;
        if (opensCopy) {
            intent = new Intent(context, CopyActivity.class);
            CustomCategory single = new CustomCategory();
            single.setCategories(Collections.singletonList(category));
            List<Integer> colors = HashtagUtils.getCategoryColors(category.getCategoryId(), context);
            intent.putExtra("selected categories arraylist", single);
            intent.putExtra("category name", category.getCategoryName());
            intent.putExtra("color dark", colors.get(0));
            intent.putExtra("color light", colors.get(1));
        } else {
            intent = new Intent(context, AddActivity.class);
            intent.putExtra("Edit mode", true);
            intent.putExtra("custom category id", category.getCategoryId().intValue());
        }
        // The next line casts context to Activity, so the adapter must be built with an Activity
        // context.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public int getItemCount() {
        return shownCategories.size();
    }

    /**
     * Keeps the categories whose name contains the query, ignoring case; an empty query keeps all.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-cased but not trimmed here, so a query with spaces only matches names
                // containing those spaces.
                String query = constraint.toString().toLowerCase();
                List<Category> matches = new ArrayList<>();
                // Scans the full list rather than the shown one, so going from "cof" to "co" can
                // bring rows back.
                for (Category category : categories) {
                    if (category.getCategoryName().toLowerCase().contains(query)) {
                        matches.add(category);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering, so swapping the list and notifying
                // here keeps the adapter consistent with its rows.
                shownCategories = (List<Category>) results.values;
                noMatchesView.setVisibility(shownCategories.isEmpty() ? View.VISIBLE : View.GONE);
                notifyDataSetChanged();
            }
        };
    }
}

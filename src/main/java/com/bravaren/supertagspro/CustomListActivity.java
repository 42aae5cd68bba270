/*
 * Lists the user's saved custom categories and lets the user mix two or more of them into one
 * hashtag set. Each resume reads the stored JSON through HashtagUtils, parses it with Gson and
 * rebuilds the adapter; an empty result swaps the list for an add-hashtags panel. The floating
 * button wraps the adapter's selected categories in a CustomCategory extra and opens CopyActivity
 * once a spin animation ends. Leaving by back or the toolbar sets MainActivity.needsReload before
 * finishing.
 */
package com.bravaren.supertagspro;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

public class CustomListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Gson gson;
    private CategoryAdapter adapter;
    private FloatingActionButton addFab;
    private RelativeLayout emptyWrapper;
    private TextView noMatchesView;
    private Button addHashtagsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setHamburgerMode(false);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // The list is replaced through a new adapter rather than resized in place, so a fixed size
        // fits how the list is used.
        recyclerView.setHasFixedSize(true);

        noMatchesView = (TextView) findViewById(R.id.main_no_matches);
        emptyWrapper = (RelativeLayout) findViewById(R.id.main_no_hashtags_wrapper);
        addHashtagsButton = (Button) findViewById(R.id.main_add_hashtags_btn);
        addHashtagsButton.setOnClickListener(this);

        // Its icon, click listener and visibility are all set later, in showCustomCategories and
        // updateEmptyState.
        addFab = (FloatingActionButton) findViewById(R.id.fab1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so categories added elsewhere appear on return.
        // showCustomCategories rebuilds the list and adapter each time.
        if (toolbar != null && drawerLayout != null) {
            // Title and navigation listener are set again on each resume, together with the
            // reload.
            toolbar.setTitle(getResources().getString(R.string.left_menu_custom_tags));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitWithAnimation();
                }
            });
        }
        showCustomCategories();

    }

    private void showCustomCategories() {
        // The icon and click listener are replaced on every reload; each listener reads the
        // adapter field at click time.
        addFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cocktail));

        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh intent is built for every tap. Category extras are added only when
                // enough categories are selected.
                final Intent intent = new Intent(CustomListActivity.this, CopyActivity.class);
                intent.putExtra("Edit mode", false);

                // Two full turns in 500 ms. CopyActivity starts only in onAnimationEnd, so the
                // spin is seen before the screen changes.
                ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(addFab, "rotation", 0f, 720f);
                animatorRotation.setDuration(500);
                animatorRotation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_left_in,
                                R.anim.slide_left_out);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                // adapter is set further down in showCustomCategories, before any click can happen.
                if (adapter != null) {
                    // Get selected categories
                    List<Category> selectedCategories = adapter.getSelectedCategories();
                    // at least two categories are needed to mix their tags in cocktail mode
                    if (selectedCategories.size() >= 2) {
                        CustomCategory cocktail = new CustomCategory();
                        cocktail.setCategories(selectedCategories);
                        // CopyActivity reads this back with getSerializableExtra under the
                        // identical key, so both key strings must match.
                        intent.putExtra("selected categories arraylist", cocktail);

                        // Becomes CopyActivity's toolbar title. No color extras are sent, so that
                        // screen keeps the theme colors.
                        intent.putExtra("category name", "Cocktail-o-Hashtag");
                        HashtagUtils.logCocktailHashtagClick(CustomListActivity.this, "" + selectedCategories.size(), "CustomList Activity");
                        animatorRotation.start();


                    } else {
                        // With fewer than two categories selected, no animation runs and nothing
                        // is launched.
                        Toast.makeText(CustomListActivity.this, getResources().getString(R.string.select_two_categories), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        List<Category> categoryList = new ArrayList<>();

        String jsonCustom = HashtagUtils.getCustomCategory(this);
        // Stored strings of five characters or fewer are not parsed and give an empty list.
        if (jsonCustom != null && jsonCustom.length() > 5) {
            gson = new Gson();
            final CustomCategory customCat = gson.fromJson(jsonCustom, CustomCategory.class);
            List<Category> userCategoryList = customCat.getCategories();
            if (userCategoryList != null && userCategoryList.size() > 0) {
                categoryList.addAll(userCategoryList);
            }
        }
        // The adapter is built even when the list is empty, so updateEmptyState and the button
        // listener always see the current adapter. It is attached to the list only when there are
        // items.
        adapter = new CategoryAdapter(CustomListActivity.this, categoryList, false, noMatchesView);
        if (categoryList.size() == 0) {
            updateEmptyState(true);
        } else {
            updateEmptyState(false);
            recyclerView.setAdapter(adapter);
        }
    }


    private void updateEmptyState(boolean emptyState) {
        if (emptyState) {
            emptyWrapper.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            addFab.setVisibility(View.GONE);
        } else {
            emptyWrapper.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Shows the mix button only when there are at least two categories, matching the
            // two-selection rule. With one saved category, the button stays hidden.
            if(adapter != null && adapter.getItemCount() > 1) {
                addFab.setVisibility(View.VISIBLE);
            }
            else{
                addFab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    private void exitWithAnimation() {
        // Static flag set before finishing; it is set on both back paths because both call this
        // method.
        MainActivity.needsReload = true;
        finish();
        overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_add_hashtags_btn:
                // Opens the add screen and finishes this one, so going back from that screen does
                // not return here.
                Intent intent = new Intent(this, AddActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}

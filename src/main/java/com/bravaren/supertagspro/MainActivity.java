/*
 * Shows a searchable list of hashtag categories and lets the user combine two or more selected
 * ones into a single category opened in CopyActivity. Data loads in onResume whenever needsReload
 * is set. Saved custom categories go first into hashtagCategories, then the server response is
 * appended; on error, a cached copy or the bundled test.json is used instead. The result is
 * wrapped in a new CategoryAdapter. Search text is trimmed and passed to that adapter's filter.
 */
package com.bravaren.supertagspro;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.Category;
import unnamed.CategoryAdapter;
import unnamed.CategoryResponse;
import unnamed.CategoryService;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

public class MainActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * onCreate sets this and onResume clears it after starting a load; being public static, any
     * code can ask for a reload on the next resume.
     */
    public static boolean
            needsReload = false;
    /**
     * Both ad settings are overwritten by each successful server response; adCount stays 2 until
     * then.
     */
    public static boolean showAds;
    public static int
            adCount = 2;
    private String tag = "tag";
    private RecyclerView recyclerView;
    private TextView noMatchesText;
    private RecyclerView.LayoutManager layoutManager;
    private CategoryAdapter adapter;
    private List<Category> categories;
    /**
     * Backs the adapter: custom categories first, then the fetched or fallback list. It is rebuilt
     * by loadCustomCategories on every reload.
     */
    private ArrayList<Category> hashtagCategories;
    private Gson gson;
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set here so the onResume that follows onCreate always loads data; the list gets its
        // adapter only later, in showHashtags.
        needsReload = true;
        HashtagUtils.logEvent(this, "onLaunch");
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        noMatchesText = (TextView) findViewById(R.id.main_no_matches);
        fab = (FloatingActionButton) findViewById(R.id.fab1);

        // The list's own size does not depend on its contents, so RecyclerView can skip
        // re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        gson = new Gson();
        fab.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_cocktail));
        // Clicks before the adapter exists do nothing. CopyActivity starts only when the 500 ms,
        // 720-degree spin ends, so the screen change follows the animation.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(MainActivity.this, CopyActivity.class);
                intent.putExtra("Edit mode", false);
                final ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(fab, "rotation", 0f, 720);
                animatorRotation.setDuration(500);
                animatorRotation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animator) {
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animator) {
                    }
                });
                if (adapter != null) {
                    final List<Category> selectedCategories = adapter.getSelectedCategories();
                    // For example, one selected category only shows the toast. Three selected are
                    // wrapped in a CustomCategory under the name Cocktail-o-Hashtag and logged
                    // with the count "3".
                    if (selectedCategories.size() >= 2) {
                        final CustomCategory customCategory = new CustomCategory();
                        customCategory.setCategories(selectedCategories);
                        intent.putExtra("selected categories arraylist", customCategory);
                        intent.putExtra("category name", "Cocktail-o-Hashtag");
                        HashtagUtils.logCocktailHashtagClick(MainActivity.this, "" + selectedCategories.size(), "MainActivity");
                        animatorRotation.start();
                    } else {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.select_two_categories), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog only informs the user; loading still goes ahead, because a failed fetch falls
        // back to cached or bundled data.
        if (!HashtagUtils.isNetworkAvailable(this)) {
            HashtagUtils.showDialog(this, null, getResources().getString(R.string.no_internet_msg),
                    null, "Got it!", null);
        }

        // Order matters. loadCustomCategories must create hashtagCategories before the callback of
        // fetchCategories appends to it. A new categories list on each reload keeps earlier results
        // from piling up.
        if (needsReload) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            // The spinner stays until showHashtags hides it, whichever path supplies the data.
            setProgressVisible(true);
            categories = new ArrayList<>();
            loadCustomCategories();
            fetchCategories();
            needsReload = false;
        }
    }

    /**
     * Resets hashtagCategories and fills it with the saved custom categories, so the fetch
     * callback can append to it afterwards.
     */
    private void loadCustomCategories() {
        final String string = HashtagUtils.readRawResource("test.json", this);
        final CategoryResponse categoryResponse = gson.fromJson(string, CategoryResponse.class);
        hashtagCategories = new ArrayList<>();
        final String customCategoryJson = HashtagUtils.getCustomCategory(MainActivity.this);
        // Stored JSON of five characters or fewer, such as "{}", counts as no custom category. The
        // empty-state text is then set to the no-custom message, but it only appears if
        // setEmptyState(true) runs later.
        if (customCategoryJson != null && customCategoryJson.length() > 5) {
            gson = new Gson();
            final CustomCategory customCategory = gson.fromJson(customCategoryJson, CustomCategory.class);
            final List<Category> customCategoryList = customCategory.getCategories();
            if (customCategoryList != null && customCategoryList.size() > 0) {
                hashtagCategories.addAll(customCategoryList);
            }
        } else {
            noMatchesText.setText(getResources().getString(R.string.no_custom_hashtags));
        }
    }

    /**
     * True shows the empty text and hides the FAB, since combining needs categories to select;
     * false does the reverse.
     */
    private void setEmptyState(final boolean flag) {
        if (flag) {
            noMatchesText.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
        } else {
            noMatchesText.setVisibility(View.GONE);
            fab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Registering this activity as the listener routes every text change to onQueryTextChange.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on each keystroke, so submitting needs no extra work and the
        // event is consumed.
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        if (adapter != null) {
            // Input such as " food " filters by "food". Before any data has loaded, typing neither
            // filters nor logs.
            adapter.getFilter().filter(query.trim());
            HashtagUtils.logFilteredCategory(this, "onFilterSearch", query.trim());
        }
        return true;
    }

    /**
     * The base URL comes from the tags.server.url system property, with a built-in default. The
     * call is asynchronous, so results arrive after onResume returns; Retrofit delivers the
     * callbacks on the Android main thread, which lets them touch views.
     */
    private void fetchCategories() {
        // create and retrieve retrofit instance
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tags.server.url", "https://tags-api.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // make a call to method of tag service for generating the object
        final CategoryService methods = retrofit.create(CategoryService.class);
        final Call<CategoryResponse> call = methods.getSupertags();
        call.enqueue(new Callback<CategoryResponse>() {

            @Override
            public void onResponse(final Response<CategoryResponse> response) {
                // A non-success HTTP status and a network failure both end in
                // showFallbackCategories. A good response is also saved so that later fallbacks
                // can reuse it.
                if (response.isSuccess()) {
                    final CategoryResponse categoryResponse = response.body();
                    showAds = categoryResponse.isAdsEnabled();
                    adCount = categoryResponse.getAdCount();
                    HashtagUtils.saveHashtagJson(MainActivity.this, categoryResponse);
                    showHashtags(categoryResponse);
                } else {
                    showFallbackCategories();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("TAG", "onFailure: ");
                showFallbackCategories();
            }
        });
    }

    /**
     * Cached server JSON longer than three characters is preferred. Otherwise the bundled
     * test.json is parsed and saved, so the next fallback takes the cached branch.
     */
    private void showFallbackCategories() {
        final String savedHashtagJSONFile = HashtagUtils.getHashtagJson(this);
        final CategoryResponse categoryResponse;
        if (savedHashtagJSONFile != null && savedHashtagJSONFile.length() > 3) {
            categoryResponse = gson.fromJson(savedHashtagJSONFile, CategoryResponse.class);
        } else {
            final String string = HashtagUtils.readRawResource("test.json", this);
            categoryResponse = gson.fromJson(string, CategoryResponse.class);
            HashtagUtils.saveHashtagJson(this, categoryResponse);
        }
        showHashtags(categoryResponse);
    }

    private void showHashtags(final CategoryResponse categoryResponse) {
        setProgressVisible(false);
        // Appends after any custom categories. For example, 2 custom plus 10 fetched gives 12 rows
        // with the custom ones on top.
        hashtagCategories.addAll(categoryResponse.getCategoryList());
        adapter = new CategoryAdapter(MainActivity.this, hashtagCategories, true, noMatchesText);
        this.categories.addAll(hashtagCategories);
        // show the empty text instead of the fab when there are no categories
        if (hashtagCategories.size() == 0) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            recyclerView.setAdapter(adapter);
        }
        // Runs in both cases, undoing the GONE that onResume set before loading.
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
    }

}

/*
 * Runs MainActivity, the launcher screen, against a local tags server started before each test and
 * stopped after it. The tests check how the category list is loaded, ordered, cached and filtered,
 * how rows and the cocktail button open CopyActivity, and where the drawer items lead. The server
 * address travels through a system property the app reads, and tests that want a failed load clear
 * it. saveCustom is shared with CustomCategoriesTest to seed user categories.
 */
package com.bravaren.supertagspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import tagsserver.TagsServer;
import unnamed.Category;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private TagsServer server;
    private Activity activity;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        server = new TagsServer(new File("src/test/resources/categories.json"));
        // Points the app at the local server; clearing it in stopServer keeps it from leaking into
        // the next test.
        System.setProperty("tags.server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("tags.server.url");
        server.stop();
    }

    /**
     * Launches the screen and waits until the list has an adapter, since categories load
     * asynchronously.
     */
    private void start() throws Exception {
        activity = Screens.startLauncher();
        list = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        Screens.await(() -> list.getAdapter() != null);
    }

    /**
     * Stores one user category per name with id 1000 + index and hashtags "#name #mine" in lower
     * case; e.g. ("One", "Two") gives 1000 "#one #mine" and 1001 "#two #mine".
     */
    static void saveCustom(Context context, String... names) {
        CustomCategory custom = new CustomCategory();
        custom.setCategories(new java.util.ArrayList<Category>());
        for (int i = 0; i < names.length; i++) {
            Category category = new Category();
            category.setCategoryId(1000 + i);
            category.setCategoryName(names[i]);
            category.setHashtags("#" + names[i].toLowerCase() + " #mine");
            category.setUserCategory(true);
            custom.getCategories().add(category);
        }
        HashtagUtils.saveCustomCategory(context, custom);
    }

    @Test
    public void serverListComesAfterCustomCategoriesAndIsKept() throws Exception {
        saveCustom(context, "Mine");
        start();
        // User categories come first, then the server's in file order.
        assertEquals(Arrays.asList("Mine", "Sunset", "Coffee", "Fitness"), Screens.shownNames(list));
        // The static ad fields are set from the load, here true and 4, and the served reply is
        // cached for later failures.
        assertTrue(MainActivity.showAds);
        assertEquals(4, MainActivity.adCount);
        assertTrue(HashtagUtils.getHashtagJson(context).contains("Coffee"));
        assertTrue(Screens.logged("onLaunch"));
    }

    @Test
    public void failureFallsBackToTheCachedThenTheBundledList() throws Exception {
        // Without the property the load fails, so the fallback path runs.
        System.clearProperty("tags.server.url");
        // The cache lives under HASHTAG_JSON in the TEST preferences file.
        context.getSharedPreferences("TEST", Context.MODE_PRIVATE).edit().putString("HASHTAG_JSON", "{}").commit();
        start();
        // "{}" is too short to count as a cache: the bundled list is shown and cached.
        assertEquals(Arrays.asList("Love", "Travel", "Nature", "Food", "Beach"), Screens.shownNames(list));
        assertTrue(HashtagUtils.getHashtagJson(context).contains("Travel"));

        // A cache long enough to count is used ahead of the bundled list.
        context.getSharedPreferences("TEST", Context.MODE_PRIVATE).edit()
                .putString("HASHTAG_JSON", "{\"categoryList\":[{\"categoryId\":5,\"categoryName\":\"Cached\"}]}").commit();
        start();
        assertEquals(Collections.singletonList("Cached"), Screens.shownNames(list));
    }

    @Test
    public void noNetworkShowsADialog() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the screen show the no-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(context.getString(R.string.no_internet_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void searchFiltersByNameAndSaysWhenNothingMatches() throws Exception {
        start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        final SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        final View noMatches = activity.findViewById(R.id.main_no_matches);

        // Mixed case and surrounding spaces still match Coffee, and the logged event holds the
        // trimmed query, cOF.
        search.setQuery(" cOF ", false);
        // Filtering completes asynchronously, so each check waits for the row count.
        Screens.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Coffee"), Screens.shownNames(list));
        assertEquals(View.GONE, noMatches.getVisibility());
        assertTrue(Screens.logged("onFilterSearch {filtered category=cOF}"));

        // No match leaves zero rows and shows the no-matches view.
        search.setQuery("zzz", false);
        Screens.await(() -> noMatches.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // An empty query brings back all three served categories.
        search.setQuery("", false);
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void rowTapOpensTheCopyScreenInTheCategoryColours() throws Exception {
        start();
        // Called before the rows are read; its result is unused here.
        Screens.shownNames(list);
        list.getChildAt(0).performClick();
        CopyActivity copy = Screens.next(activity, CopyActivity.class);
        Toolbar toolbar = (Toolbar) copy.findViewById(R.id.toolbar);
        assertEquals("Sunset", toolbar.getTitle().toString());
        // Sunset's colours: the light one tints the toolbar and the dark one the status bar,
        // matching the light and dark extras CategoryAdapter sends.
        assertEquals(context.getResources().getColor(R.color.color_red_light),
                ((android.graphics.drawable.ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(context.getResources().getColor(R.color.color_red_dark), copy.getWindow().getStatusBarColor());
    }

    @Test
    public void cocktailNeedsTwoSelectedRows() throws Exception {
        start();
        Screens.shownNames(list);
        View fab = activity.findViewById(R.id.fab1);
        // One checked row is not enough, so the button shows a toast instead.
        list.getChildAt(0).findViewById(R.id.row_checkbox).performClick();
        fab.performClick();
        assertEquals(context.getString(R.string.select_two_categories), ShadowToast.getTextOfLatestToast());

        // Checking row 2 as well gives Sunset and Fitness; the copy screen opens after a delay,
        // titled Cocktail-o-Hashtag, with tags from both.
        list.getChildAt(2).findViewById(R.id.row_checkbox).performClick();
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CopyActivity copy = Screens.next(activity, CopyActivity.class);
        assertEquals("Cocktail-o-Hashtag", ((Toolbar) copy.findViewById(R.id.toolbar)).getTitle().toString());
        String text = ((android.widget.EditText) copy.findViewById(R.id.copy_edittext)).getText().toString();
        assertTrue(text.contains("#sunset") && text.contains("#gym"));
        assertTrue(Screens.logged("Cocktail hashtag clicked {source=MainActivity, Num of Category selected=2}"));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesTheDrawer() throws Exception {
        start();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_custom_tags, 0);
        // Drawer items start their screen after a delay, so the looper is advanced 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.next(activity, CustomListActivity.class);

        nav.getMenu().performIdentifierAction(R.id.nav_add_tags, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Adding from the drawer sends Edit mode false.
        assertFalse(shadowOf(activity).peekNextStartedActivity().getBooleanExtra("Edit mode", true));
        Screens.next(activity, AddActivity.class);

        // Feedback opens a mailto Intent and rate opens the Play Store page, each logging an
        // event.
        nav.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().toString().contains("feedback@app.example"));
        assertTrue(Screens.logged("onFeedbackClicked"));

        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.bravaren.supertagspro",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Screens.logged("onAppRatingsClicked"));

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // With the drawer open, the first back closes it without finishing; the second back
        // finishes the activity.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        Screens.settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

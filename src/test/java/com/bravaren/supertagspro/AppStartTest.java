/*
 * Launches the app against a local tags server serving categories.json and checks the toolbar
 * title, the hidden ad container and the served category names.
 */
package com.bravaren.supertagspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.crashlytics.android.answers.Answers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import tagsserver.TagsServer;

/** The start: the README's start command runs this test, which prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheServedCategories() throws Exception {
        TagsServer server = new TagsServer(new File("src/test/resources/categories.json"));
        // The app reads the server address from this property; the finally block clears it and
        // stops the server so later tests start without it.
        System.setProperty("tags.server.url", server.url());
        try {
            Activity activity = Screens.startLauncher();
            final RecyclerView list = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
            // The adapter appears asynchronously, so the test polls for it before reading any
            // rows.
            Screens.await(() -> list.getAdapter() != null);

            String title = ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
            List<String> names = Screens.shownNames(list);
            System.out.println("Toolbar: " + title);
            System.out.println("Categories: " + names);

            assertNotNull(Answers.getInstance());
            assertEquals(View.GONE, activity.findViewById(R.id.adViewContainer).getVisibility());
            assertEquals(activity.getString(R.string.app_name), title);
            // Names appear in the order the served file lists them.
            assertEquals(Arrays.asList("Sunset", "Coffee", "Fitness"), names);
        } finally {
            System.clearProperty("tags.server.url");
            server.stop();
        }
    }
}

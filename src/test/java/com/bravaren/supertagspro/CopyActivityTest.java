/*
 * Drives CopyActivity directly with hand-built categories and checks how it merges and caps
 * hashtags, updates its counter, copies to the clipboard, counts copies, opens share targets and
 * shows the info dialog. Every screen is built through open(), whose categories all carry the name
 * Mix and no id, which is why logged events show category id=null.
 */
package com.bravaren.supertagspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.Category;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

@RunWith(RobolectricTestRunner.class)
public class CopyActivityTest {

    /**
     * The application context shares the clipboard and preferences with the activity, so the test
     * reads what the screen wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one category per hashtag string and passes them as a CustomCategory under the same
     * extra keys CategoryAdapter uses.
     */
    private CopyActivity open(String... hashtagStrings) {
        List<Category> categories = new ArrayList<>();
        for (String hashtags : hashtagStrings) {
            Category category = new Category();
            category.setCategoryName("Mix");
            category.setHashtags(hashtags);
            categories.add(category);
        }
        CustomCategory selected = new CustomCategory();
        selected.setCategories(categories);
        Intent intent = new Intent(context, CopyActivity.class)
                .putExtra("selected categories arraylist", selected)
                .putExtra("category name", "Mix");
        return Robolectric.buildActivity(CopyActivity.class, intent).setup().get();
    }

    /**
     * Produces numbered tags with a trailing space, e.g. numbered(1, 3) gives "#t1 #t2 #t3 ".
     */
    private static String numbered(int from, int to) {
        StringBuilder tags = new StringBuilder();
        for (int i = from; i <= to; i++) {
            tags.append("#t").append(i).append(' ');
        }
        return tags.toString();
    }

    private static List<String> shown(CopyActivity copy) {
        return HashtagUtils.extractHashtags(((EditText) copy.findViewById(R.id.copy_edittext)).getText().toString());
    }

    @Test
    public void picksAtMostThirtyDistinctHashtagsAndDropsSharedOnes() {
        // 36 distinct input tags come out as exactly 30 distinct ones, all drawn from the input.
        List<String> capped = shown(open(numbered(1, 36)));
        assertEquals(30, capped.size());
        assertEquals(30, new HashSet<>(capped).size());
        assertTrue(HashtagUtils.extractHashtags(numbered(1, 36)).containsAll(capped));

        // Tags shared by two categories appear once: #b and #c are in both, leaving four.
        List<String> mixed = shown(open("#a #b #c", "#b #c #d"));
        assertEquals(4, mixed.size());
        assertEquals(new HashSet<>(Arrays.asList("#a", "#b", "#c", "#d")), new HashSet<>(mixed));
    }

    @Test
    public void countsCopiesAndWarnsPastThirty() {
        CopyActivity copy = open("#a #b #c");
        // The counter updates after a delay, so the main looper is advanced 700 ms before reading
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("3", ((TextView) copy.findViewById(R.id.copy_counter)).getText().toString());

        copy.findViewById(R.id.copy_btn).performClick();
        String text = ((EditText) copy.findViewById(R.id.copy_edittext)).getText().toString();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.hashtags_copied), ShadowToast.getTextOfLatestToast());
        // One successful copy raises the stored copy count to 1.
        assertEquals(1, HashtagUtils.getIncrementalCopyCount(context));
        assertTrue(Screens.logged("onCopyButtonClicked {category name=Mix, category id=null}"));

        ((EditText) copy.findViewById(R.id.copy_edittext)).setText(numbered(1, 31));
        // Typing 31 tags warns with a toast and starts an animation on the card at once, while the
        // counter reads 31 only after the delay.
        assertEquals(context.getString(R.string.more_hashtags), ShadowToast.getTextOfLatestToast());
        assertNotNull(copy.findViewById(R.id.copy_card_view).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("31", ((TextView) copy.findViewById(R.id.copy_counter)).getText().toString());

        ((EditText) copy.findViewById(R.id.copy_edittext)).setText("");
        // Copying an empty field shows a toast and leaves the count at 1.
        copy.findViewById(R.id.copy_btn).performClick();
        assertEquals(context.getString(R.string.no_hashtags_to_copy), ShadowToast.getTextOfLatestToast());
        assertEquals(1, HashtagUtils.getIncrementalCopyCount(context));
    }

    @Test
    public void shareButtonsCopyAndOpenTheAppOrItsWebsite() {
        // Registers a fake Instagram launcher activity so the package manager can resolve the
        // app's launch intent.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(instagram, launcher);

        CopyActivity copy = open("#a #b");
        copy.findViewById(R.id.share_instagram_btn).performClick();
        Intent started = shadowOf(copy).getNextStartedActivity();
        assertEquals(instagram, started.getComponent());
        // The started Intent carries exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("#a"));
        assertTrue(Screens.logged("onCopyAndLaunchBtnClicked {category name=Mix, category id=null, social app=Instagram}"));

        // Facebook and Twitter are not registered, so their buttons open the websites instead.
        copy.findViewById(R.id.share_fb_btn).performClick();
        assertEquals("http://facebook.com", shadowOf(copy).getNextStartedActivity().getDataString());
        copy.findViewById(R.id.share_twitter_btn).performClick();
        assertEquals("http://twitter.com", shadowOf(copy).getNextStartedActivity().getDataString());
        // All three share buttons copy first, so the count reaches 3.
        assertEquals(3, HashtagUtils.getIncrementalCopyCount(context));
    }

    @Test
    public void infoShowsTheLimitAndBackLeaves() {
        CopyActivity copy = open("#a");
        // The info menu item opens a dialog stating the 30-hashtag limit.
        shadowOf(copy).clickMenuItem(R.id.action_info);
        assertEquals(context.getString(R.string.max_30_hashtags),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        copy.onBackPressed();
        assertTrue(copy.isFinishing());
    }
}

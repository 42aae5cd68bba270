/*
 * Checks the user's own categories: the custom list screen's empty state and cocktail button, and
 * AddActivity's add, edit and delete flows. Categories are seeded through
 * MainActivityTest.saveCustom, which gives ids from 1000 upward, and read back through saved(), so
 * each test can compare ids, names, hashtags and the stored index after a screen acts.
 */
package com.bravaren.supertagspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.Category;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

@RunWith(RobolectricTestRunner.class)
public class CustomCategoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Parses the stored custom-category JSON back into its list, so assertions see exactly what
     * was saved.
     */
    private static List<Category> saved(Context context) {
        return new Gson().fromJson(HashtagUtils.getCustomCategory(context), CustomCategory.class).getCategories();
    }

    private static CustomListActivity openList() {
        return Robolectric.buildActivity(CustomListActivity.class).setup().get();
    }

    /**
     * Fills the name and hashtag fields, which fires the same text watching as typing.
     */
    private static void type(AddActivity add, String name, String hashtags) {
        ((EditText) add.findViewById(R.id.add_category_name)).setText(name);
        ((EditText) add.findViewById(R.id.add_edittext)).setText(hashtags);
    }

    @Test
    public void listShowsEmptyStateThenTheFabFromTwoCategories() {
        CustomListActivity list = openList();
        // With nothing saved, the empty-state view shows and the cocktail button stays hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.main_no_hashtags_wrapper).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.fab1).getVisibility());
        // The add button leaves the list and opens AddActivity.
        list.findViewById(R.id.main_add_hashtags_btn).performClick();
        assertTrue(list.isFinishing());
        Screens.next(list, AddActivity.class);

        MainActivityTest.saveCustom(context, "One");
        // One category is not enough for a cocktail, so the button stays hidden; two make it show.
        assertEquals(View.GONE, openList().findViewById(R.id.fab1).getVisibility());

        MainActivityTest.saveCustom(context, "One", "Two");
        list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.fab1).getVisibility());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        assertEquals(java.util.Arrays.asList("One", "Two"), Screens.shownNames(rows));
        // Checking both rows then pressing the button opens CopyActivity after a short delay,
        // hence the 600 ms idle.
        rows.getChildAt(0).findViewById(R.id.row_checkbox).performClick();
        rows.getChildAt(1).findViewById(R.id.row_checkbox).performClick();
        list.findViewById(R.id.fab1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        CopyActivity copy = Screens.next(list, CopyActivity.class);
        String text = ((EditText) copy.findViewById(R.id.copy_edittext)).getText().toString();
        assertTrue(text.contains("#one") && text.contains("#two"));
        assertTrue(Screens.logged("Cocktail hashtag clicked {source=CustomList Activity"));

        // Cleared first so the assertion proves the back press sets it.
        MainActivity.needsReload = false;
        list.onBackPressed();
        assertTrue(MainActivity.needsReload);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addSavesWithIdFromTheStoredIndexAndRefusesABlankName() {
        // New ids are 1000 plus this stored index, so 5 gives 1005.
        HashtagUtils.saveIncrementalIndex(context, 5);
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        // A name of only spaces is refused with a toast and nothing is stored.
        type(add, "  ", "#x");
        add.findViewById(R.id.add_save_btn).performClick();
        assertEquals(context.getString(R.string.enter_category_name), ShadowToast.getTextOfLatestToast());
        assertEquals("", HashtagUtils.getCustomCategory(context));

        StringBuilder many = new StringBuilder();
        for (int i = 0; i < 31; i++) {
            many.append("#h").append(i).append(' ');
        }
        // 31 tags warn while typing but do not block saving.
        type(add, "Mine", many.toString());
        assertEquals(context.getString(R.string.more_hashtags), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("31", ((TextView) add.findViewById(R.id.add_counter)).getText().toString());

        MainActivity.needsReload = false;
        add.findViewById(R.id.add_save_btn).performClick();
        Category mine = saved(context).get(0);
        // 1000 + 5 = 1005, and the index then rises to 6.
        assertEquals(1005, mine.getCategoryId().intValue());
        assertEquals("Mine", mine.getCategoryName());
        // Hashtags are saved as typed, trailing space included.
        assertEquals(many.toString(), mine.getHashtags());
        assertEquals(6, HashtagUtils.getIncrementalIndex(context));
        assertTrue(MainActivity.needsReload);
        assertTrue(add.isFinishing());
        assertTrue(Screens.logged("onAddNewCategory {category name=Mine, category id=1005"));
    }

    @Test
    public void rowTapEditsTheCategoryInPlace() {
        MainActivityTest.saveCustom(context, "One", "Two", "Three");
        CustomListActivity list = openList();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        // Called before the rows are read; its result is unused here.
        Screens.shownNames(rows);
        rows.getChildAt(1).performClick();
        Intent edit = shadowOf(list).peekNextStartedActivity();
        assertTrue(edit.getBooleanExtra("Edit mode", false));
        // Row 1 is Two, seeded by saveCustom with id 1000 + 1.
        assertEquals(1001, edit.getIntExtra("custom category id", -1));

        AddActivity add = Screens.next(list, AddActivity.class);
        assertEquals("Two", ((EditText) add.findViewById(R.id.add_category_name)).getText().toString());
        assertEquals("#two #mine", ((EditText) add.findViewById(R.id.add_edittext)).getText().toString());
        type(add, "Deux", "#deux");
        add.findViewById(R.id.add_save_btn).performClick();

        // Editing replaces the category at its own position and keeps its id.
        List<Category> categories = saved(context);
        assertEquals(3, categories.size());
        assertEquals("Deux", categories.get(1).getCategoryName());
        assertEquals("#deux", categories.get(1).getHashtags());
        assertEquals(1001, categories.get(1).getCategoryId().intValue());
        // The index reads 1 here: editing does not raise it, unlike adding.
        assertEquals(1, HashtagUtils.getIncrementalIndex(context));
    }

    @Test
    public void deleteAsksThenRemovesTheCategory() {
        MainActivityTest.saveCustom(context, "One", "Two");
        // Opens AddActivity in edit mode on id 1000, the category named One.
        Intent intent = new Intent(context, AddActivity.class)
                .putExtra("Edit mode", true).putExtra("custom category id", 1000);
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        add.findViewById(R.id.add_delete_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.delete_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued on the main thread by the dialog click finish before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Category> categories = saved(context);
        assertEquals(1, categories.size());
        assertEquals("Two", categories.get(0).getCategoryName());
        assertEquals(1, HashtagUtils.getIncrementalIndex(context));
        assertTrue(add.isFinishing());
        assertTrue(Screens.logged("onDeleteCategory {category name=One, category id=1000}"));
    }
}

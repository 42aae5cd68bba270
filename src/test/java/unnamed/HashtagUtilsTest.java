/*
 * Pins down HashtagUtils from outside: how it counts and splits hashtags, and which colour pair it
 * picks for a category number. It also checks that its two saved JSON strings and its raw-resource
 * read keep apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bravaren.supertagspro.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HashtagUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countsAndExtractsHashtagsAsTheirCommentsSay() {
        // "##d" counts once and "# " not at all, so a # needs a following character. "#a#b" counts
        // 2, yet extractHashtags returns it as one token, so the two methods treat joined tags
        // differently.
        assertEquals(3, HashtagUtils.countHashtags("#a #bc ##d"));
        assertEquals(0, HashtagUtils.countHashtags("# "));
        assertEquals(2, HashtagUtils.countHashtags("#a#b"));
        assertEquals(Collections.singletonList("#a#b"), HashtagUtils.extractHashtags("#a#b"));
        // Splitting is on spaces. Empty pieces at the ends are dropped, while "##bc" and a lone
        // "#" are kept whole, even though counting gives 0 for "# ".
        assertEquals(Arrays.asList("#a", "##bc", "#"), HashtagUtils.extractHashtags(" #a ##bc # "));
    }

    /**
     * The dark colour comes first, then the light one, the order getCategoryColors returns.
     */
    private List<Integer> pair(int dark, int light) {
        return Arrays.asList(ContextCompat.getColor(context, dark), ContextCompat.getColor(context, light));
    }

    @Test
    public void firstMatchingColourGroupWins() {
        assertEquals(pair(R.color.color_red_dark, R.color.color_red_light), HashtagUtils.getCategoryColors(60, context));
        assertEquals(pair(R.color.color_purple_dark, R.color.color_purple_light), HashtagUtils.getCategoryColors(53, context));
        assertEquals(pair(R.color.color_lightGreen_dark, R.color.color_lightGreen_light), HashtagUtils.getCategoryColors(87, context));
        assertEquals(pair(R.color.color_indigo_dark, R.color.color_indigo_light), HashtagUtils.getCategoryColors(25, context));
        List<Integer> theme = pair(R.color.colorPrimaryDark, R.color.colorPrimary);
        // A number no group covers, such as 999, and null both fall back to the theme's dark and
        // normal primary colours.
        assertEquals(theme, HashtagUtils.getCategoryColors(999, context));
        assertEquals(theme, HashtagUtils.getCategoryColors(null, context));
    }

    @Test
    public void customCategoryAndCachedResponseKeepTheirOwnKeys() {
        Category category = new Category();
        category.setCategoryName("Mine");
        CustomCategory custom = new CustomCategory();
        custom.setCategories(Collections.singletonList(category));
        // Both are saved before either is read, so if one key overwrote the other, the wrong name
        // would come back.
        HashtagUtils.saveCustomCategory(context, custom);
        HashtagUtils.saveHashtagJson(context, new Gson().fromJson(
                "{\"adCount\":3,\"categoryList\":[{\"categoryName\":\"Served\"}]}", CategoryResponse.class));

        CustomCategory savedCustom = new Gson().fromJson(HashtagUtils.getCustomCategory(context), CustomCategory.class);
        assertEquals("Mine", savedCustom.getCategories().get(0).getCategoryName());
        CategoryResponse cached = new Gson().fromJson(HashtagUtils.getHashtagJson(context), CategoryResponse.class);
        assertEquals("Served", cached.getCategoryList().get(0).getCategoryName());
        assertEquals(3, cached.getAdCount());
        assertTrue(HashtagUtils.readRawResource("test.json", context).contains("\"categoryList\""));
        // A name with no matching resource gives null rather than an exception.
        assertNull(HashtagUtils.readRawResource("missing.json", context));
    }
}

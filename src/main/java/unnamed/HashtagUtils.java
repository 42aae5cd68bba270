/*
 * Static helpers for hashtag text and app data. They scan text for hashtags with regexes, read raw
 * resources, keep JSON and counters in SharedPreferences, map a category id to a dark/light color
 * pair, check connectivity, show a confirm dialog and send Answers analytics events.
 * saveCustomCategory and saveHashtagJson serialize with Gson into the "TEST" preferences file and
 * write with a blocking commit. The matching getters return that raw JSON string, and all four are
 * synchronized on the class. The two counters each use their own preferences file and read as 0
 * before the first save. No static fields exist, so no state is kept in memory between calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.bravaren.supertagspro.BaseActivity;
import com.bravaren.supertagspro.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HashtagUtils {

    /**
     * Reads the whole raw resource with the given file name (its extension dropped, so "test.json"
     * reads raw/test) into a string with the platform default charset. Returns null if opening the
     * resource throws, as it does for a name that no raw resource has.
     */
    public static String readRawResource(String name, Context context) {
        byte[] data = null;
        try {
            // The regex removes the last dot and everything after it, so "a.b.json" becomes "a.b";
            // a name with no dot is used unchanged.
            int resId = context.getResources().getIdentifier(name.replaceFirst("\\.[^.]*$", ""), "raw",
                    context.getPackageName());
            InputStream inputStream = context.getResources().openRawResource(resId);
            // The buffer is sized from available() and filled by one read call, so the text holds
            // at most that many bytes.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // data is set as soon as the buffer exists, so an exception during read or close still
        // returns the buffer's text; null comes only from a failure before allocation.
        return data != null ? new String(data) : null;
    }

    /**
     * Count hashtags in the given text
     */
    public static int countHashtags(String text) {
        // One or more '#' followed by exactly one allowed character. Inside the class, 9-_ is a
        // range from '9' to '_', so it also admits characters such as ':', '?' and '['. Because
        // '#' is itself allowed, the greedy run makes "##x" one match. Example: "#a #b # c" counts
        // 2, since a '#' followed by a space does not match.
        Pattern MY_PATTERN = Pattern.compile("[#]+[A-Za-z0-9-_!@#$%&*()+]");
        Matcher mat = MY_PATTERN.matcher(text);
        int count = 0;
        // Each find resumes after the previous match, so matches never overlap.
        while (mat.find()) {
            count++;
        }
        return count;
    }


    /**
     * From a given text would extract all hash tags
     */
    public static List<String> extractHashtags(String text) {
        List<String> temp = new ArrayList<String>();

        // Same leading '#' run as countHashtags, but the trailing class may repeat zero times. A
        // lone "#" is therefore returned as a tag. Because '#' is in the class, "#a#b" comes back
        // as one tag, while countHashtags counts it as 2 ("#a" and "#b").
        Pattern MY_PATTERN = Pattern.compile("[#]+[A-Za-z0-9-_!@#$%&*()+]*");
        // trim() throws NullPointerException on null text; trimming never changes the matches,
        // since whitespace is not in the pattern.
        Matcher mat = MY_PATTERN.matcher(text.trim());
        while (mat.find()) {
            Log.d("TAG", "MATCHER " + mat.group());
            temp.add(mat.group());
        }
        return temp;
    }

    /**
     * Returns the JSON written by saveCustomCategory, or an empty string if nothing was saved;
     * parsing is left to the caller.
     */
    public static synchronized String getCustomCategory(Context mContext) {
        SharedPreferences appSharedPrefs = mContext.getSharedPreferences("TEST", Context.MODE_PRIVATE);
        String json = appSharedPrefs.getString("customCategory", "");
        return json;
    }

    /**
     * Serializes the object with Gson under the key getCustomCategory reads, replacing any earlier
     * value; commit() writes synchronously before returning.
     */
    public static synchronized void saveCustomCategory(Context context, CustomCategory customCategoryObject) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("TEST", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String JsonToStr = gson.toJson(customCategoryObject);
        prefsEditor.putString("customCategory", JsonToStr);
        prefsEditor.commit();
    }

    /**
     * Raw JSON of the last CategoryResponse stored by saveHashtagJson, or "" before the first
     * save.
     */
    public static synchronized String getHashtagJson(Context mContext) {
        SharedPreferences appSharedPrefs = mContext
                .getSharedPreferences("TEST", Context.MODE_PRIVATE);
        String json = appSharedPrefs.getString("HASHTAG_JSON", "");
        return json;
    }


    /**
     * Overwrites the stored response. Being static synchronized, it cannot interleave with the
     * other three JSON getters and setters.
     */
    public static synchronized void saveHashtagJson(Context context, CategoryResponse hashtagResponse) {
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("TEST", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        String JsonToStr = gson.toJson(hashtagResponse);
        prefsEditor.putString("HASHTAG_JSON", JsonToStr);
        prefsEditor.commit();
    }

    /**
     * Not synchronized, unlike the JSON methods; the value lives in its own preferences file that
     * only getIncrementalIndex reads.
     */
    public static void saveIncrementalIndex(Context mContext, int incrementalIndex) {
        SharedPreferences sPrefs = mContext.getSharedPreferences("incremental index pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sPrefs.edit();
        prefsEditor.putInt("incremental index", incrementalIndex);
        prefsEditor.commit();
    }

    /**
     * Returns 0 until saveIncrementalIndex has stored a value.
     */
    public static int getIncrementalIndex(Context mContext) {
        SharedPreferences sPrefs = mContext.getSharedPreferences("incremental index pref", Context.MODE_PRIVATE);
        int index = sPrefs.getInt("incremental index", 0);
        return index;
    }

    /**
     * Kept in a separate preferences file from the index, so the two counters never overwrite each
     * other.
     */
    public static void saveIncrementalCopyCount(Context mContext, int incrementalCopyCountIndex) {
        SharedPreferences sPrefs = mContext.getSharedPreferences("incremental copy count pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sPrefs.edit();
        prefsEditor.putInt("incremental copy count", incrementalCopyCountIndex);
        prefsEditor.commit();
    }

    /**
     * Returns 0 until saveIncrementalCopyCount has stored a value.
     */
    public static int getIncrementalCopyCount(Context mContext) {
        SharedPreferences sPrefs = mContext.getSharedPreferences("incremental copy count pref", Context.MODE_PRIVATE);
        return sPrefs.getInt("incremental copy count", 0);
    }

    /**
     * Returns a two-element list, dark color first and light color second. An id in none of the
     * groups, including null (contains(null) is false here), keeps the theme's colorPrimaryDark
     * and colorPrimary.
     */
    public static List<Integer> getCategoryColors(Integer categoryId, Context context) {
        List<Integer> tempColors = new ArrayList<>();
        // Groups are tested in the order of the if-chain below and the first hit wins. An id
        // listed twice takes the earlier group: 38 is in PURPLE and GREY and gets purple, and 60
        // is in RED and PINK and gets red.
        List<Integer> RED = Arrays.asList(26, 56, 35, 60);
        List<Integer> PINK = Arrays.asList(57, 60, 62);
        List<Integer> PURPLE = Arrays.asList(23, 38, 51, 37, 53, 91, 79);
        List<Integer> DEEP_PURPLE = Arrays.asList(67, 50, 74, 88, 103, 25, 110);
        List<Integer> BLUE = Arrays.asList(105, 71, 49, 96);
        List<Integer> LIGHT_BLUE = Arrays.asList(47, 10, 21, 58, 89, 30);
        List<Integer> CYAN = Arrays.asList(5, 15, 82, 86, 106, 11);
        List<Integer> TEAL = Arrays.asList(36, 92, 112, 97);
        List<Integer> GREEN = Arrays.asList(43, 67, 75, 32);
        List<Integer> LIGHT_GREEN = Arrays.asList(4, 42, 78, 87, 95);
        List<Integer> LIME = Arrays.asList(107, 83, 40, 20);
        List<Integer> YELLOW = Arrays.asList(65);
        List<Integer> AMBER = Arrays.asList(108, 53, 6);
        List<Integer> ORANGE = Arrays.asList(8, 63, 72, 87, 41);
        List<Integer> DEEP_ORANGE = Arrays.asList(13, 94, 101, 34, 28);
        List<Integer> BROWN = Arrays.asList(98, 19, 54, 66);
        List<Integer> GREY = Arrays.asList(38, 46, 68, 85, 1, 2, 3, 9);
        List<Integer> BLUE_GREY = Arrays.asList(44, 81, 29, 25, 61, 33, 48, 76, 110, 17);

        // Defaults are resolved before the chain, so they survive when no branch matches.
        int darkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        int lightColor = ContextCompat.getColor(context, R.color.colorPrimary);
        if (RED.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_red_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_red_light);

        } else if (PINK.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_pink_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_pink_light);

        } else if (PURPLE.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_purple_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_purple_light);

        } else if (DEEP_PURPLE.contains(categoryId)) {
            // DEEP_PURPLE maps to the indigo color resources.
            darkColor = ContextCompat.getColor(context, R.color.color_indigo_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_indigo_light);
        } else if (BLUE.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_blue_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_blue_light);
        } else if (LIGHT_BLUE.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_lightBlue_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_lightBlue_light);
        } else if (CYAN.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_cyan_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_cyan_light);
        } else if (TEAL.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_teal_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_teal_light);
        } else if (GREEN.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_green_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_green_light);
        } else if (LIGHT_GREEN.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_lightGreen_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_lightGreen_light);
        } else if (LIME.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_lime_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_lime_light);
        } else if (YELLOW.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_yellow_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_yellow_light);
        } else if (AMBER.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_amber_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_amber_light);
        } else if (ORANGE.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_orange_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_orange_light);
        } else if (DEEP_ORANGE.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_deepOrange_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_deepOrange_light);
        } else if (BROWN.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_brown_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_brown_light);
        } else if (GREY.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_grey_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_grey_light);
        } else if (BLUE_GREY.contains(categoryId)) {
            darkColor = ContextCompat.getColor(context, R.color.color_blueGrey_dark);
            lightColor = ContextCompat.getColor(context, R.color.color_blueGrey_light);
        }
        // Callers rely on index 0 being dark and index 1 being light.
        tempColors.add(darkColor);
        tempColors.add(lightColor);
        return tempColors;
    }

    /**
     * nextInt(100) yields 0..99, so adding min gives 1..100 inclusive; a new Random is created on
     * every call.
     */
    public static int generateRandomNumber() {
        int min = 1;
        int max = 100;

        Random r = new Random();
        int randomNum = r.nextInt(max) + min;
        return randomNum;
    }

    /**
     * True only when the connectivity service exists and reports an active network that is
     * connected; a missing service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Builds and shows a modal dialog. The title is skipped when null, and the positive button,
     * wired to yesClickListener, is added only when its text is non-null.
     */
    public static void showDialog(Context context, String title, String dialogText,
                                  String positiveBtnText, String negativeBtnText,
                                  DialogInterface.OnClickListener yesClickListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        // setCancelable(false) stops the back key and outside touches from closing it; the
        // negative button just dismisses.
        alertDialogBuilder.setMessage(dialogText)
                .setCancelable(false)
                .setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        if (positiveBtnText != null) {
            alertDialogBuilder.setPositiveButton(positiveBtnText, yesClickListener);
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends a named custom event with no attributes. Exceptions thrown while logging are printed
     * and not rethrown, so analytics failures do not reach the caller; every log method below
     * follows the same pattern.
     */
    public static void logEvent(Context context, String eventName) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The event name is fixed; "source" carries categorySelected, and the category count arrives
     * already as a string.
     */
    public static void logCocktailHashtagClick(Context context, String numberOfCategorySelected, String categorySelected) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("Cocktail hashtag clicked")
                    .putCustomAttribute("source", categorySelected)
                    .putCustomAttribute("Num of Category selected", numberOfCategorySelected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same attribute-free event as logEvent.
     */
    public static void logCustomEvent(Context context, String eventName) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the filtered category as the single attribute.
     */
    public static void logFilteredCategory(Context context, String eventName, String filteredCategory) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName)
                    .putCustomAttribute("filtered category", filteredCategory));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hashtag count is passed and stored as a string attribute.
     */
    public static void logCategoryHashtags(Context context, String eventName, String categoryName, String categoryId,
                                           String hashtagCount) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName)
                    .putCustomAttribute("category name", categoryName)
                    .putCustomAttribute("category id", categoryId)
                    .putCustomAttribute("hashtags", hashtagCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Attaches category name and id to the given event name.
     */
    public static void logCategorySelected(Context context, String eventName, String categoryName, String categoryId) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName)
                    .putCustomAttribute("category name", categoryName)
                    .putCustomAttribute("category id", categoryId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same attributes as logCategorySelected, under the caller's event name.
     */
    public static void logCategoryEvent(Context context, String eventName, String categoryName, String categoryId) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName)
                    .putCustomAttribute("category name", categoryName)
                    .putCustomAttribute("category id", categoryId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the social app name next to the category attributes.
     */
    public static void logSocialShare(Context context, String eventName, String categoryName,
                                      String categoryId,
                                      String socialAppName) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(eventName)
                    .putCustomAttribute("category name", categoryName)
                    .putCustomAttribute("category id", categoryId)
                    .putCustomAttribute("social app", socialAppName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity string itself is used as the event name.
     */
    public static void logActivityEvent(BaseActivity baseActivity, String activity) {
        try {
            Answers.getInstance().logCustom(new CustomEvent(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Builds an editable block of up to 30 hashtags and lets the user copy it, or copy it and then
 * open a social app. onCreate reads the categories and colors from the intent, merges the tags of
 * every category into a set so each tag appears once, shuffles them, picks up to 30 distinct
 * random indices and joins the chosen tags into textBuffer. setupViews then wires the views and
 * loads that buffer into the edit text. Every button goes through onClick, which counts the copy,
 * copies the current text and, for share buttons, launches the matching app or its website.
 */
package com.bravaren.supertagspro;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.AnimationHelper;
import unnamed.Category;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

public class CopyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created again on every text change, so each edit restarts the counter fade from the
     * beginning.
     */
    private AlphaAnimation fadeAnimation;
    private EditText hashtagEditText;
    /**
     * Latest tag count from the text watcher; the counter view shows it only when the fade
     * animation ends.
     */
    private int hashtagCount;
    private TextView counterView;
    private TextView copyButton;
    private TextView instagramButton;
    private TextView facebookButton;
    private TextView twitterButton;
    private String categoryName;
    /**
     * Both colors start as the theme's primary colors and are replaced only by a complete pair of
     * nonzero intent extras.
     */
    private int darkColor;
    private int lightColor;
    /**
     * Shared by the touch listener and setupViews; recoloring this one drawable changes the copy
     * button's fill in place.
     */
    private GradientDrawable buttonBackground;
    /**
     * Deduplicated and shuffled tags; every value in randomIndices is an index into this list.
     */
    private List<String> hashtagList = new ArrayList<>();
    private Set<String> hashtagSet = new HashSet<>();
    /**
     * Distinct indices into hashtagList; its size is the number of tags shown.
     */
    Set<Integer> randomIndices = new HashSet<>();
    private CardView cardView;
    /**
     * Filled in the iteration order of randomIndices, which is not the order the indices were
     * drawn.
     */
    private ArrayList<String> selectedHashtags = new ArrayList<>();
    private StringBuffer textBuffer;
    /**
     * The categories passed in; null when the intent has no such extra, and then the edit text
     * starts empty.
     */
    private CustomCategory selectedCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy);


        // Tapping the toolbar navigation icon leaves the same way as the back key, with the
        // slide-out transition.
        setHamburgerMode(false);
        if (toolbar != null && drawerLayout != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitWithAnimation();
                }
            });
        }
        textBuffer = new StringBuffer();
        Intent intent = getIntent();
        // Theme defaults, kept when the intent carries no usable color pair.
        darkColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        lightColor = ContextCompat.getColor(this, R.color.colorPrimary);


        if (intent != null) {
            selectedCategories = (CustomCategory) intent.getSerializableExtra("selected categories arraylist");
            categoryName = intent.getStringExtra("category name");
            // A zero in either extra keeps both defaults, and zero is also what a missing extra
            // returns. For example, a dark color with no light color leaves the theme pair
            // unchanged, so the two colors are always taken together.
            if (intent.getIntExtra("color dark", 0) != 0 && intent.getIntExtra("color light", 0) != 0) {
                darkColor = intent.getIntExtra("color dark", 0);
                lightColor = intent.getIntExtra("color light", 0);
            }
        }



        // String concatenation turns a missing category name into the text "null" instead of
        // passing null to the toolbar.
        setToolbarTitle("" + categoryName);



        if (selectedCategories != null) {
            List<Category> categoryList = selectedCategories.getCategories();

            if (categoryList != null && categoryList.size() > 0) {
                for (int i = 0; i < categoryList.size(); i++) {
                    // Adding to the set merges tags that several categories share, so each tag is
                    // counted and shown once.
                    hashtagSet.addAll(HashtagUtils.extractHashtags(categoryList.get(i).getHashtags()));
                }
                hashtagList.addAll(hashtagSet);
                // Shuffling the list makes the order differ between visits even when all tags are
                // shown.
                Collections.shuffle(hashtagList);
                // Generate random positions for hashtags which will be displayed

                int uniqueHashtagCount = hashtagList.size();
                // Caps the selection at 30. With 45 unique tags, pickCount is 30. With 12 tags,
                // pickCount is 12 and every index ends up chosen.
                int pickCount = (uniqueHashtagCount <= 30) ? uniqueHashtagCount : 30;

                int i = 0;
                // The HashSet ignores repeated draws, so this keeps drawing until there are
                // exactly pickCount distinct indices. With 0 tags the target is 0 and nothing
                // is drawn.
                while (randomIndices.size() < pickCount) {
                    // Bounds are inclusive. With 12 tags the call is getRandomNumber(0, 11), which
                    // yields 0 to 11. pickCount is only positive when there is at least one tag,
                    // so max is never below min here.
                    randomIndices.add(getRandomNumber(0, uniqueHashtagCount - 1));
                    i++;
                }
                // Turns the chosen indices into tags in selectedHashtags.
                collectHashtags(randomIndices);

                for (i = 0; i < selectedHashtags.size(); i++) {
                    // Each tag is followed by one space, so the buffer ends with a trailing space.
                    // For example, tags #a and #b give "#a #b ".
                    textBuffer.append(selectedHashtags.get(i) + " ");
                }

                // Only a single category recolors the status bar and toolbar. The status bar call
                // needs API 21 or later, so older devices keep their status bar color.
                if (categoryList.size() == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(darkColor);
                    }
                    toolbar.setBackgroundColor(lightColor);
                }
            }
        }
        // Must run after textBuffer is filled, because setupViews puts the buffer into the edit
        // text.
        setupViews();
    }

    /**
     * Looks up the views, styles the copy button, attaches listeners and the text watcher, and
     * then loads textBuffer. The watcher is registered before setText, so the initial text is
     * counted too.
     */
    private void setupViews() {
        hashtagEditText = (EditText) findViewById(R.id.copy_edittext);
        counterView = (TextView) findViewById(R.id.copy_counter);
        copyButton = (TextView) findViewById(R.id.copy_btn);
        instagramButton = (TextView) findViewById(R.id.share_instagram_btn);
        facebookButton = (TextView) findViewById(R.id.share_fb_btn);
        twitterButton = (TextView) findViewById(R.id.share_twitter_btn);
        cardView = (CardView) findViewById(R.id.copy_card_view);

        // Darkens the button fill on press and move, and restores the light fill on release or
        // cancel. Returning false lets the click listener still receive the tap. buttonBackground
        // is assigned a few lines below, before any touch can arrive.
        copyButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        buttonBackground.setColor(darkColor);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        buttonBackground.setColor(darkColor);
                        break;
                    default:
                        copyButton.setTextColor(Color.WHITE);
                        buttonBackground.setColor(lightColor);
                        break;
                }
                return false;
            }
        });
        // rounded background for the copy button

        buttonBackground = new GradientDrawable();
        buttonBackground.setShape(GradientDrawable.RECTANGLE);
        buttonBackground.setColor(lightColor);
        // The stroke uses the fill color, so the edge blends into the button and only the rounded
        // shape shows.
        buttonBackground.setStroke(4, lightColor);
        buttonBackground.setCornerRadius(10);
        copyButton.setBackground(buttonBackground);
        copyButton.setTextColor(Color.WHITE);

        instagramButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

        hashtagEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole text on every change rather than adjusting the previous
                // count.
                hashtagCount = HashtagUtils.countHashtags(s.toString());
                // Fades the counter from opaque to transparent over 600 ms. The new number is
                // written in onAnimationEnd, so it appears after the fade.
                fadeAnimation = new AlphaAnimation(1, 0);
                fadeAnimation.setDuration(600);
                fadeAnimation.setRepeatMode(Animation.REVERSE);
                fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        counterView.setText("" + hashtagCount);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                counterView.startAnimation(fadeAnimation);
                // Runs on every edit while the count is above 30, so each further change repeats
                // the toast and shakes the card again.
                if (hashtagCount > 30) {
                    Toast.makeText(CopyActivity.this, getResources().getString(R.string.more_hashtags), Toast.LENGTH_LONG).show();
                    AnimationHelper.animateShake(cardView);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setText triggers the watcher, so the counter animates to the initial count as soon as
        // the screen opens. The selection then places the cursor after the trailing space.
        hashtagEditText.setText(textBuffer);
        hashtagEditText.setSelection(textBuffer.toString().length());


    }


    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }


    /**
     * Finishes the screen and plays the slide-right transition. The back key and the toolbar icon
     * both use this.
     */
    private void exitWithAnimation() {
        finish();
        overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.copy, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here; any other item falls through to the base activity.
        boolean handled = false;
        int labelId = item.getItemId();
        if (labelId == R.id.action_info) {
            HashtagUtils.showDialog(this, null, getResources().getString(R.string.max_30_hashtags), null, getResources().getString(R.string.roger_that), null);
            handled = true;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        // Reads the edit text at click time, so the user's edits are what gets copied, not the
        // original buffer.
        String textToCopy = hashtagEditText.getText().toString();
        // Empty text shows a toast only; the copy counter is not raised and nothing is copied.
        if (textToCopy.length() > 0) {
            // The stored count is raised before the switch, so it goes up for any clicked view
            // that has text, even an id no case matches.
            int count = HashtagUtils.getIncrementalCopyCount(this);
            count++;
            HashtagUtils.saveIncrementalCopyCount(this, count);

            switch (v.getId()) {
                case R.id.copy_btn:
                    // Passing false logs a copy event. The share cases pass true and skip that
                    // log, because each share method logs its own event.
                    copyToClipboard(false, textToCopy);
                    break;
                case R.id.share_instagram_btn:
                    copyToClipboard(true, textToCopy);
                    shareToInstagram();
                    break;
                case R.id.share_fb_btn:
                    copyToClipboard(true, textToCopy);
                    shareToFacebook();
                    break;
                case R.id.share_twitter_btn:
                    copyToClipboard(true, textToCopy);
                    shareToTwitter();
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_hashtags_to_copy), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Replaces the clipboard's primary clip with the text, labeled with the app name, and confirms
     * with a toast.
     */
    private void copyToClipboard(boolean isLaunched, String textToCopy) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getResources().getString(R.string.app_name), textToCopy);
        clipboard.setPrimaryClip(clip);


        Toast.makeText(this, getResources().getString(R.string.hashtags_copied), Toast.LENGTH_SHORT).show();
        if (!isLaunched) {
            HashtagUtils.logCategoryEvent(this, "onCopyButtonClicked", "" + categoryName, "null");
        }
    }


    /**
     * Logs the share, looks for a launcher activity inside the target package and starts it
     * explicitly in a new task. If no activity resolves, it opens the website instead. Any
     * exception also falls back to the website, and if no app can open that either, the failure is
     * swallowed.
     */
    private void shareToInstagram() {
        HashtagUtils.logSocialShare(this, "onCopyAndLaunchBtnClicked", categoryName, "null", "Instagram");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage("com.instagram.android");

            PackageManager packageManager = getPackageManager();

            if (packageManager.resolveActivity(intent, 0) != null)  // package exists and launch it
            {
                ActivityInfo activity = packageManager.resolveActivity(intent, 0).activityInfo;
                Intent newIntent = new Intent(Intent.ACTION_MAIN);
                newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                newIntent.setComponent(new ComponentName(activity.packageName, activity.name));
                // NEW_TASK starts the other app in its own task rather than on top of this
                // screen's task.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com")));
            } catch (ActivityNotFoundException noBrowser) {
                // No app can open the website either: nothing to show.
            }
        }
    }

    /**
     * Returns a value from min to max with both ends included. For example, (0, 11) becomes
     * nextInt(12) + 0. nextInt throws IllegalArgumentException if max is less than min.
     */
    private static int getRandomNumber(int min, int max) {
        Random rand = new Random();
        int keyNum = rand.nextInt((max - min) + 1) + min;
        return keyNum;
    }


    /**
     * Appends rather than replaces, so each index must be below hashtagList's size. In onCreate
     * this method runs once per creation.
     */
    private void collectHashtags(Set<Integer> randomNumbers) {

        for (Integer intVal : randomNumbers) {
            selectedHashtags.add(hashtagList.get(intVal));
        }
    }

    /**
     * Same launch-or-website flow as shareToInstagram, targeting Facebook.
     */
    private void shareToFacebook() {
        // The event uses the same name as the other shares; only the last argument tells the
        // platforms apart.
        HashtagUtils.logSocialShare(this, "onCopyAndLaunchBtnClicked", categoryName, "null", "Facebook");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage("com.facebook.katana");

            PackageManager packageManager = getPackageManager();

            if (packageManager.resolveActivity(intent, 0) != null)  // package exists and launch it
            {
                ActivityInfo activity = packageManager.resolveActivity(intent, 0).activityInfo;
                Intent newIntent = new Intent(Intent.ACTION_MAIN);
                newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                newIntent.setComponent(new ComponentName(activity.packageName, activity.name));
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com")));
            } catch (ActivityNotFoundException noBrowser) {
                // No app can open the website either: nothing to show.
            }
        }
    }

    /**
     * Same launch-or-website flow as shareToInstagram, targeting Twitter.
     */
    private void shareToTwitter() {
        // Logged before the launch attempt, so a share is recorded even when only the website
        // opens.
        HashtagUtils.logSocialShare(this, "onCopyAndLaunchBtnClicked", categoryName, "null", "Twitter");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage("com.twitter.android");

            PackageManager packageManager = getPackageManager();

            if (packageManager.resolveActivity(intent, 0) != null)  // package exists and launch it
            {
                ActivityInfo activity = packageManager.resolveActivity(intent, 0).activityInfo;
                Intent newIntent = new Intent(Intent.ACTION_MAIN);
                newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                newIntent.setComponent(new ComponentName(activity.packageName, activity.name));
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com")));
            } catch (ActivityNotFoundException noBrowser) {
                // No app can open the website either: nothing to show.
            }
        }
    }


}

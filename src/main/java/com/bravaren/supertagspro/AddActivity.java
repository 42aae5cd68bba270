/*
 * Screen for creating a new user category of hashtags or editing an existing one, chosen by the
 * "Edit mode" intent extra. onCreate loads the stored category list from JSON. In edit mode it
 * then finds the entry whose id matches the "custom category id" extra and fills the name and tag
 * fields from it. The save button either updates that entry in place or appends a new one, and the
 * delete dialog removes it. Both paths go through saveCategories, which writes the whole list,
 * raises the id counter and closes the screen, while typing in the tag field recounts hashtags and
 * animates the counter.
 */
package com.bravaren.supertagspro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import unnamed.AnimationHelper;
import unnamed.Category;
import unnamed.CustomCategory;
import unnamed.HashtagUtils;

public class AddActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * Category being edited, which saveCategory and the delete dialog act on; it stays null in add
     * mode because the search loop in onCreate only runs in edit mode.
     */
    private Category selectedCategory;
    /**
     * Latest count from onTextChanged, read later by the counter animation's end listener, so the
     * label shows the count as it stands when the fade ends.
     */
    private int hashtagCount;
    private EditText tagsEditText;
    private TextView counterView;
    private CardView cardView;
    private EditText categoryNameEditText;

    private boolean editMode;
    private AlphaAnimation counterAnimation;

    private Button saveButton, deleteButton;

    /**
     * Starts empty so contains, add and remove work even when nothing has been stored yet;
     * loadCustomCategories replaces it with the stored list.
     */
    private List<Category> categories = new ArrayList<>();
    Category newCategory;
    private Gson gson;
    /**
     * Id of the category to edit, or -1 when the extra is absent.
     */
    private int customCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);


        // Disables the drawer indicator and locks the drawer closed, so the toolbar shows an up
        // arrow instead of opening the menu.
        setHamburgerMode(false);

        if(toolbar != null && drawerLayout != null) {
            // The up arrow leaves the screen with the same slide transition as the back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitWithAnimation();
                }
            });
        }

        saveButton = (Button) findViewById(R.id.add_save_btn);
        deleteButton = (Button) findViewById(R.id.add_delete_btn);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        tagsEditText = (EditText) findViewById(R.id.add_edittext);
        counterView = (TextView) findViewById(R.id.add_counter);
        cardView = (CardView) findViewById(R.id.add_card_view);
        categoryNameEditText = (EditText) findViewById(R.id.add_category_name);

        categoryNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
                // Mirrors the category name into the toolbar as it is typed.
                setToolbarTitle(s.toString());
            }

            @Override
            public void afterTextChanged(
                    Editable s) {
            }
        });
        Intent intent = getIntent();

        if(intent != null){
            editMode = intent.getBooleanExtra("Edit mode", false);
            customCategoryId = intent.getIntExtra("custom category id", -1);
        }

        // Add mode has nothing to delete, and the title stays blank until a name is typed.
        if(!editMode) {
            deleteButton.setVisibility(View.GONE);
            toolbar.setTitle("");
        }
        // Must run before the search below, which reads the loaded list.
        loadCustomCategories();
        // Registered before populateFields calls setText, so loading an existing category also
        // fires onTextChanged and the counter shows its tag count.
        tagsEditText.addTextChangedListener(this);

        if(editMode && categories != null && categories.size() > 0){

            for(int i = 0; i < categories.size(); i++){
                Category categoryItem = categories.get(i);
                selectedCategory = categoryItem;
                // Stops at the first category whose id matches; selectedCategory is assigned
                // before the check, so it holds the matched item when the loop returns.
                if(categoryItem.getCategoryId().intValue() == customCategoryId){
                    populateFields(categoryItem);
                    return;
                }
            }
        }
    }

    private void populateFields(Category categoryItem) {

        tagsEditText.setText(categoryItem.getHashtags());
        // Places the cursor after the loaded text.
        tagsEditText.setSelection(tagsEditText.getText().toString().length());

        String categoryName = categoryItem.getCategoryName();
        categoryNameEditText.setText(categoryName);
        categoryNameEditText.setSelection(categoryName.length());
        setTitle(categoryName);
    }

    private void loadCustomCategories() {
        String currentCategories = HashtagUtils.getCustomCategory(this);
        // Strings of two characters or fewer count as nothing stored, and categories keeps its
        // empty list.
        if(currentCategories!= null && currentCategories.length() > 2) {
            gson = new Gson();
            CustomCategory customCategory = gson.fromJson(currentCategories, CustomCategory.class);
            // A parsed object without a list also leaves the empty list in place.
            if(customCategory.getCategories() != null) {
                categories = customCategory.getCategories();
            }
        }
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.add_save_btn:
                String catName = categoryNameEditText.getText().toString();
                // A name made only of spaces counts as empty and only shows a toast.
                if(catName.trim().length()>0){
                    // saveCategory builds and stores the category, then finishes the activity.
                    saveCategory();
                }else{
                    Toast.makeText(this, getResources().getString(R.string.enter_category_name), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.add_delete_btn:
                // The listener handed to the dialog removes selectedCategory only if the list
                // still holds it, then logs the deletion and saves, which also closes the screen;
                // otherwise nothing changes.
                HashtagUtils.showDialog(this, null, getResources().getString(R.string.delete_msg), getResources().getString(R.string.yes), getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if( categories.contains(selectedCategory)){
                            categories.remove(selectedCategory);
                            HashtagUtils.logCategorySelected(AddActivity.this, "onDeleteCategory", ""+selectedCategory.getCategoryName(), ""+selectedCategory.getCategoryId());
                            saveCategories();

                        }
                    }
                });
                break;
        }
    }

    private void saveCategory(){
        newCategory = new Category();
        String strToSave = tagsEditText.getText().toString();
        String categoryName = categoryNameEditText.getText().toString();
        int incrementalIndexFromPref = HashtagUtils.getIncrementalIndex(this);

        // New ids are the stored counter plus 1000, e.g. counter 5 gives id 1005; saveCategories
        // then raises the counter so the next new category gets 1006.
        int id = incrementalIndexFromPref + 1000;


        newCategory.setCategoryId(id);
        newCategory.setCategoryName(categoryName);
        newCategory.setHashtags(strToSave);
        newCategory.setUserCategory(true);
        //Tracker
        HashtagUtils.logCategoryHashtags(this, "onAddNewCategory", categoryName, ""+id, strToSave);

        // Edit path: the existing object is updated and put back at the index it was removed from,
        // keeping its place and its old id, so newCategory and the fresh id only reach the log
        // call above.
        if(selectedCategory != null && categories.contains(selectedCategory)){
            int index = categories.indexOf(selectedCategory);
            categories.remove(selectedCategory);

            selectedCategory.setCategoryName(categoryName);
            selectedCategory.setHashtags(strToSave);
            selectedCategory.setUserCategory(true);

            categories.add(index, selectedCategory);
        }else{
            categories.add(newCategory);
        }

        saveCategories();
    }



    private void saveCategories(){
        // Signals through MainActivity.needsReload that the stored categories changed.
        MainActivity.needsReload = true;
        CustomCategory category = new CustomCategory();
        category.setCategories(categories);

        int incrementalIndexFromPref = HashtagUtils.getIncrementalIndex(this);
        int id = incrementalIndexFromPref + 1000;


        // The whole list is written back, so additions, edits and deletions are all saved the same
        // way.
        HashtagUtils.saveCustomCategory(this, category);
        incrementalIndexFromPref = incrementalIndexFromPref+1;
        // The counter rises on every save, including edits and deletions, so later additions get
        // ids above those already handed out.
        HashtagUtils.saveIncrementalIndex(this, incrementalIndexFromPref);
        finish();
    }

    @Override
    public void onBackPressed(){
        // Skips BaseActivity's drawer check, since the drawer is locked closed on this screen, and
        // applies the slide-out transition.
        exitWithAnimation();
    }

    private void exitWithAnimation(){
        finish();
        // Called right after finish so the exit uses the slide-right animations.
        overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recounts the whole text on every change rather than tracking the edit.
        hashtagCount = HashtagUtils.countHashtags(s.toString());

        // Fades the counter from opaque to transparent over 600 ms; the new number is written only
        // when the fade ends.
        counterAnimation = new AlphaAnimation(1.0f, 0.0f);
        counterAnimation.setDuration(600);
        counterAnimation.setRepeatMode(Animation.REVERSE);
        counterAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        counterView.startAnimation(counterAnimation);

        // The warning and card shake repeat on each change while the count stays above 30, e.g.
        // when more text is typed after a 31st tag.
        if (hashtagCount > 30) {
            Toast.makeText(this, getResources().getString(R.string.more_hashtags), Toast.LENGTH_LONG).show();
            AnimationHelper.animateShake(cardView);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

package com.bravaren.supertagspro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.HashtagUtils;

/**
 * This Base Activity contains navigation drawer and toolbar so that the same is available on all
 * activities.
 */

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    private ActionBarDrawerToggle drawerToggle;
    protected DrawerLayout drawerLayout;
    protected Toolbar toolbar;
    private RelativeLayout adViewContainer;
    private RelativeLayout progressBarWrapper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Wraps the subclass layout in the drawer layout. toolbar, drawerLayout and the progress
     * wrapper stay null until a subclass calls this, so setHamburgerMode, setToolbarTitle and
     * setProgressVisible must come after it.
     */
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);

        // Creating android.support.v4.widget.DrawerLayout as parent view for the activity.
        // This drawer can later be accessed by its id R.id.drawer_layout
        drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);

        // Retrieving the R.id.content_frame of activity_base.
        // The content of the layoutResID will be inflated into the FrameLayout.
        FrameLayout activityContainer = (FrameLayout) drawerLayout.findViewById(R.id.content_frame);
        // attachToRoot is true, so the subclass views become children of content_frame.
        getLayoutInflater().inflate(layoutResID, activityContainer, true);

        // Set the drawer_layout as Activity's content view.
        super.setContentView(drawerLayout);

        //Ad View Container
        adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        progressBarWrapper = (RelativeLayout) findViewById(R.id.base_progressbar_wrapper);

        //Initialize toolbar and setup as actionbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Removes the toolbar's default start inset.
        toolbar.setContentInsetsAbsolute(0,0);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        // The ad container is always hidden here.
        adViewContainer.setVisibility(View.GONE);

        // Must precede setupDrawer and any setHamburgerMode call, since both rely on this toolbar
        // being the support action bar.
        setSupportActionBar(toolbar);
        setupDrawer();

        drawerLayout.requestFocus();
    }

    /**
     * Initialize the actionbar drawer
     */
    private void setupDrawer() {
        drawerToggle = new ActionBarDrawerToggle(
                //Context
                this,
                //DrawerLayout
                drawerLayout,
                //Toolbar for the drawer
                toolbar,
                //String resource for the "open drawer" description
                R.string.navigation_drawer_open,
                //String resource for "close drawer" description
                R.string.navigation_drawer_close
        );
        drawerLayout.setDrawerListener(drawerToggle);

        // Matches the toggle indicator to the drawer's current open or closed state.
        drawerToggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Locks the drawer closed and shows either the hamburger or the up indicator.
     */
    protected void setHamburgerMode(boolean value){
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Passing false shows the up arrow instead of the hamburger; the drawer is locked either
        // way.
        drawerToggle.setDrawerIndicatorEnabled(value);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    protected void setToolbarTitle(String title){
        toolbar.setTitle(title);
    }


    @Override
    public void onBackPressed(){
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        Intent intent;
        int id = item.getItemId();

        intent = null;

        if (id == R.id.nav_custom_tags) {
            intent = new Intent(this, CustomListActivity.class);
        } else if (id == R.id.nav_add_tags) {
            intent = new Intent(this, AddActivity.class);
            // The key must match the string AddActivity reads; false opens an empty form for a new
            // category.
            intent.putExtra("Edit mode", false);
        } else if(id == R.id.nav_feedback){
            sendFeedback();
        } else if(id == R.id.nav_rate){
            rateApp();
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        if(intent != null) {
            // A final copy is needed because intent is reassigned above and an anonymous Runnable
            // can only capture final locals.
            final Intent finalIntent = intent;
            // The launch runs 250 ms later instead of during this callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(finalIntent);
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                }
            }, 250);
        }
        // Returns true for every item, including ids matched by no branch.
        return true;
    }

    private void rateApp(){
        HashtagUtils.logEvent(this, "onAppRatingsClicked");
        String storeUrl = "https://play.google.com/store/apps/details?id=com.bravaren.supertagspro";
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(storeUrl)));
            } catch (ActivityNotFoundException noStore) {
                // No app can open the store page: nothing to show.
            }
        }
    }

    private void sendFeedback(){

        try {
            String mEmailId = "feedback@app.example";
            String mEmailSubject = "Supertags Pro : " +getResources().getString(R.string.left_menu_request_tags);
            String emailBody = "Hi,\n\nI would like to have the following category added:\n\n1.  ";

            // Subject and body are joined into the mailto URI as they are, without encoding.
            Uri data = Uri.parse("mailto:?to=" + mEmailId + "&subject=" + mEmailSubject + "&body=" + emailBody);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(data);
            startActivity(intent);
            // Logged only after startActivity returns. Any exception, such as having no app for
            // the URI, is silently ignored and skips the log.
            HashtagUtils.logCustomEvent(this, "onFeedbackClicked");
        }catch(Exception e){

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the wrapper found in setContentView, so calling this earlier fails.
     */
    public void setProgressVisible(boolean visible){
        if(visible){
            progressBarWrapper.setVisibility(View.VISIBLE);
        }else{
            progressBarWrapper.setVisibility(View.GONE);
        }
    }
}

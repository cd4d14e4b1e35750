/*
 * The main screen: a header with a title and an animated image, a container that switches between
 * five match fragments, and a bottom navigation bar. onCreate places HomeFragment in the container
 * and puts it on the back stack. Each later tab tap goes through onNavigationItemSelected, which
 * first asks AdManager for an interstitial and only swaps the fragment and title inside its
 * callbacks, via showFragment. The tab handler and onBackPressed share the showingSubPage flag, so
 * Back returns to home before it finishes the activity. The more icon opens More_Activity.
 */
package com.example.cricketlivescore.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ui.BaseActivity;
import app.cricket.ui.HomeFragment;
import app.cricket.ui.LiveMatchFragment;
import app.cricket.ui.ResultFragment;
import app.cricket.ui.SeriesMatchFragment;
import app.cricket.ui.UpcomingMatchesFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.livescore.matchschedule.matchlive.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    public BottomNavigationView bottomNavigation;
    public static final int defaultIndex = 0;
    public TextView titleView;
    public ImageView headerImage;

    public FragmentManager fragmentManager;

    /**
     * True while a tab other than home is shown. The ad callbacks set it, and the home tab or the
     * Back handler clears it.
     */
    public boolean showingSubPage = false;

    @Override
    public void onBackPressed() {
        // showFragment commits without addToBackStack, so tab switches leave only the single entry
        // added in onCreate. A count above 1 means something else added an entry, and that entry
        // is popped first.
        int stackCount = fragmentManager.getBackStackEntryCount();
        //if we have something in the backstack, pop and show the previous item
        if (stackCount > 1) {

            Log.i("StartActivity", "popping backstack");
            fragmentManager.popBackStack();
        } else if(showingSubPage){ //if we are showing a sub view, go back to home page
            // Selecting the home item fires onNavigationItemSelected, so home is rebuilt through
            // the same ad flow as a tapped tab.
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
            showingSubPage = false;
        }else {
            Log.i("StartActivity", "nothing on backstack, calling super");
            // Only the home entry from onCreate remains, so the activity closes.
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);



        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21. With a
        // transparent status bar, the header selector drawable set as the window background shows
        // behind it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            Drawable myDrawable = getResources().getDrawable(R.drawable.main_header_selector);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(myDrawable);
        }


        SharedPreferences preferences = CricketExpertApplication.getInstance().sharedPreferences;
        // The screen stays on as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //find the navigation menu
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);



        titleView = findViewById(R.id.title);
        headerImage = findViewById(R.id.imgdrawer);

        Glide.with(getBaseContext()).load(R.mipmap.runningball).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).into(headerImage);
        ImageView img_more = findViewById(R.id.img_more);

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MultiHomeActivity.this,More_Activity.class));

            }
        });

        //set the default fragment and store it for later
        final Fragment fragment = new HomeFragment();

        // Kept in a field because onBackPressed reads the back stack count through it. It must be
        // set here before any Back press.
        fragmentManager =  getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's toString() serves as both the transaction tag and the back stack name.
        transaction.replace(R.id.main_container, fragment, fragment.toString());

        //once this fragment is shown, removing it should exit the app
        transaction.addToBackStack(fragment.toString());

        transaction.commit();

        //find the navigation menu
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

    }
    /**
     * Returns false and changes nothing for a null fragment. Otherwise it replaces the container's
     * content without adding to the back stack, so Back never revisits earlier tabs and falls
     * through to the showingSubPage check instead.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment == null) return false;

        //replace the current fragment
        FragmentManager fragmentManager =  getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, fragment.toString());
        transaction.commit();
        return true;
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // The swap is deferred to the AdCallback. onAdSkipped and onAdDismissed run the same
        // switch, so the tab changes whether or not an ad is shown.
        AdManager.getInstance().loadOrShowInterstitial(this, true, new AdCallback() {
            @Override
            public void onAdSkipped() {

                Fragment fragment = null;

                // Every tap creates a fresh fragment, so the previous tab's view state is not
                // kept. Home uses the app_name string as its title, and the other tabs use fixed
                // text.
                switch (item.getItemId()) {


                    case R.id.navigation_home:
                        fragment = new HomeFragment();
                        titleView.setText(getResources().getString(R.string.app_name));
                        showingSubPage = false;
                        break;
                    case R.id.navigation_live:
                        fragment = new LiveMatchFragment();
                        titleView.setText("Live Match");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_upcoming:
                        fragment = new UpcomingMatchesFragment();
                        titleView.setText("UpComing Matches");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_result:
                        fragment = new ResultFragment();
                        titleView.setText("Results");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_series:
                        fragment = new SeriesMatchFragment();
                        titleView.setText("Series");
                        showingSubPage = true;
                        break;

                }
                fragment.toString();
                showFragment(fragment);
            }

            @Override
            public void onAdDismissed() {
                // Mirrors onAdSkipped, so any change to tabs, titles or flags must be made in both
                // callbacks.
                Fragment fragment = null;

                switch (item.getItemId()) {


                    case R.id.navigation_home:
                        fragment = new HomeFragment();
                        titleView.setText(getResources().getString(R.string.app_name));
                        showingSubPage = false;
                        break;
                    case R.id.navigation_live:
                        fragment = new LiveMatchFragment();
                        titleView.setText("Live Match");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_upcoming:
                        fragment = new UpcomingMatchesFragment();
                        titleView.setText("UpComing Matches");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_result:
                        fragment = new ResultFragment();
                        titleView.setText("Results");
                        showingSubPage = true;
                        break;
                    case R.id.navigation_series:
                        fragment = new SeriesMatchFragment();
                        titleView.setText("Series");
                        showingSubPage = true;
                        break;
                }
                fragment.toString();
                showFragment(fragment);
            }
        });



        // Returning true at once makes the bar mark the item as selected, even before the ad
        // callback swaps the fragment.
        return true;
    }

}

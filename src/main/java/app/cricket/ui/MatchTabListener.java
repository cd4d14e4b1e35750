/*
 * Keeps MatchTabsFragment's pager in step with its tab bar: selecting a tab moves viewPager to
 * that position, while reselecting or leaving a tab only logs.
 */
package app.cricket.ui;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

public class MatchTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * Its viewPager must be set before any tab is selected.
     */
    public final MatchTabsFragment fragment;

    public MatchTabListener(MatchTabsFragment frag) {
        fragment = frag;
    }

    // Selecting a tab moves the pager to that tab's position
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        Log.e("dfddf","");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        Log.e("dfddf","");
    }
}

package app.cricket.ui;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager of MatchTabsFragment in step with the tab bar.
 */
public class MatchTabListener implements TabLayout.d_2 {

    public final MatchTabsFragment fragment;

    public MatchTabListener(MatchTabsFragment frag) {
        fragment = frag;
    }

    // Selecting a tab moves the pager to that tab's position
    @Override
    public void c(TabLayout.g_2 tab) {
        fragment.viewPager.setCurrentItem(tab.d);
    }

    /**
     * The other two callbacks only log and leave the pager unchanged.
     */
    @Override
    public void a(TabLayout.g_2 tab) {

        Log.e("dfddf","");
    }

    @Override
    public void b(TabLayout.g_2 tab) {

        Log.e("dfddf","");
    }
}

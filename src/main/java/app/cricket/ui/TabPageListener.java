/*
 * Moves PlayingXiFragment's viewPager to the index of the tab that was selected, so tab positions
 * must match page positions; reselecting or unselecting a tab only writes a log line.
 */
package app.cricket.ui;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

public class TabPageListener  implements TabLayout.OnTabSelectedListener{

    public final PlayingXiFragment fragment;
    public TabPageListener(PlayingXiFragment playingXiFragment)
    {
        this.fragment=playingXiFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Log.e("ds","");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.e("ds","");
    }
}

package app.cricket.ui;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

public class TabPageListener  implements TabLayout.d_2{

    public final PlayingXiFragment fragment;
    public TabPageListener(PlayingXiFragment playingXiFragment)
    {
        this.fragment=playingXiFragment;
    }

    /**
     * Keeps the pager on the page matching the selected tab. The other two methods only log.
     */
    @Override
    public void c(TabLayout.g_2 tab) {
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        Log.e("ds","");
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        Log.e("ds","");
    }
}

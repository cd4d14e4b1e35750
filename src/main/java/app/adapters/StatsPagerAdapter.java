/*
 * Backs a ViewPager with two parallel public lists. The page count comes from fragmentList alone,
 * so if titleList is shorter, getPageTitle throws IndexOutOfBoundsException for the pages that
 * have no title.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and titles are appended by the caller, one title per page at the same index.
 */
public class StatsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Appended to directly by the caller. Pages must be added before the adapter is set, or be
     * followed by notifyDataSetChanged.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();

    public StatsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}

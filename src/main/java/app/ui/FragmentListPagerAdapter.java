/*
 * Pager adapter that serves fragments straight from a list supplied by the caller. getItem returns
 * the entry at the given position and getCount returns the list's size.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, not copied. After changing it, call notifyDataSetChanged so
     * the pager sees the new count.
     */
    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        // behavior is passed to FragmentPagerAdapter unchanged, for example
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        super(fm, behavior);
        this.fragments = fragmentList;

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}

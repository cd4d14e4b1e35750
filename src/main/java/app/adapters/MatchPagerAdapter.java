package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.ui.PointsTableFragment;
import app.cricket.ui.UpcomingMatchFragment;

/**
 * Two pages: index 0 shows all matches and index 1 the points table. getCount() must stay equal
 * to the number of indexes that getPageTitle and getItem handle.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {
    public MatchPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int index) {
        // Titles keep their padding spaces. An index outside 0 and 1 gives null.
        if (index == 0) return " All Matches ";
        else if (index == 1) return " Points Table ";
        else return null;
    }

    @Override
    public Fragment getItem(int index) {
        if (index == 0) return new UpcomingMatchFragment();
        else if (index == 1) return new PointsTableFragment();
        else return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

package app.adapters;

import b.m.b.c0;
import b.m.b.j0;

import app.cricket.ui.PointsTableFragment;
import app.cricket.ui.UpcomingMatchFragment;

/**
 * Two pages: index 0 shows all matches and index 1 the points table. c() must stay equal to the
 * number of indexes that d and g handle.
 */
public class MatchPagerAdapter extends j0 {
    public MatchPagerAdapter(c0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence d(int index) {
        // Titles keep their padding spaces. An index outside 0 and 1 gives null.
        if (index == 0) return " All Matches ";
        else if (index == 1) return " Points Table ";
        else return null;
    }

    @Override
    public b.m.b.m g(int index) {
        if (index == 0) return new UpcomingMatchFragment();
        else if (index == 1) return new PointsTableFragment();
        else return null;
    }

    @Override
    public int c() {
        return 2;
    }
}

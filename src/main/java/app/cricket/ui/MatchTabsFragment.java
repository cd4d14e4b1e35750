/*
 * Hosts the match screen's pages. onCreateView adds five labelled tabs, then builds five child
 * fragments in the same order and hands them to a FragmentListPagerAdapter on the child fragment
 * manager. It then attaches MatchTabListener and selects the starting tab from the "MatchType"
 * argument.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.cricketlivescore.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.livescore.matchschedule.matchlive.R;

import java.util.List;
import java.util.Vector;

import app.ui.FragmentListPagerAdapter;

/**
 * The five pages of the match screen behind a tab bar. The pager takes no swipe, so pages change
 * only through the tabs. The "MatchType" argument "Result" opens the scorecard first, anything
 * else the live line.
 */
public class MatchTabsFragment extends BaseFragment {

    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new Vector<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_tabs, container, false);

        tabLayout = rootView.findViewById(R.id.matchTabLayout);
        viewPager = rootView.findViewById(R.id.matchPager);

        // Tab order and page order must match, since the tab listener moves the pager by index.
        tabLayout.addTab(tabLayout.newTab().setText("Live Line"));
        tabLayout.addTab(tabLayout.newTab().setText("Scorecard"));
        tabLayout.addTab(tabLayout.newTab().setText("Odds"));
        tabLayout.addTab(tabLayout.newTab().setText("Players"));
        tabLayout.addTab(tabLayout.newTab().setText("Stats"));
        // Scrollable mode lets the five labels keep their width instead of being squeezed to fit
        // the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The view can be created again for the same fragment. Clearing first keeps five pages.
        fragments.clear();
        fragments.add(new LiveLineFragment());
        fragments.add(new ScorecardFragment());
        fragments.add(new GroupFragment());
        fragments.add(new PlayingXiFragment());
        fragments.add(new MatchStatsFragment());
        // The child fragment manager is used because the pages live inside this fragment. The tab
        // count passed in is 5, the same as the fragment list.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The listener is attached before the select below, so that select can reach it and move
        // the pager.
        tabLayout.addOnTabSelectedListener(new MatchTabListener(this));

        // Selecting the tab moves the pager through the listener. Tab 0 is already selected.
        int firstPage = 0;
        // Calling equals on the literal avoids a NullPointerException when the argument is absent.
        // "Result" gives page 1 (Scorecard), and anything else, including null, keeps page 0 (Live
        // Line).
        if (getArguments() != null && "Result".equals(getArguments().getString("MatchType"))) {
            firstPage = 1;
        }
        // Only indexes 0 and 1 are ever selected here, and both exist because five tabs were added
        // above.
        tabLayout.getTabAt(firstPage).select();

        return rootView;
    }
}

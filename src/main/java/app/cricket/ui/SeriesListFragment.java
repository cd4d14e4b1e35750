/*
 * Builds a tab strip over a pager whose pages come from MatchPagerAdapter, and records the series
 * id passed in its arguments.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.cricketlivescore.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.livescore.matchschedule.matchlive.R;

import app.adapters.MatchPagerAdapter;

public class SeriesListFragment extends BaseFragment {
    /**
     * Static, so one value is shared by every instance and can be read without a reference to the
     * fragment.
     */
    public static String seriesId;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_series_list, container, false);

        // When getArguments() is null, seriesId keeps the value left by an earlier instance.
        if (getArguments() != null) {
            seriesId = getArguments().getString("SeriesId");
            getArguments().getString("SeriesTitle");
        }

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);


        // The child fragment manager ties the pager's pages to this fragment's lifecycle.
        MatchPagerAdapter adapter = new MatchPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager makes one tab per pager page, labelled from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}

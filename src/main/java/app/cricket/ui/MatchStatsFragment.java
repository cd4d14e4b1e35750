/*
 * Shows stats for the match whose id is in HomeActivity.matchId. onCreateView inflates the layout
 * and looks up its views. When a network is available, it shows a progress dialog and enqueues a
 * stats request handled by MatchDetailCallback. That callback fills matchDetails and calls
 * loadStatTabs, which turns up to three named stats of the first entry into WebViewFragment pages
 * in a ViewPager tied to the TabLayout. The fields are public so the callback can set them.
 */
package app.cricket.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.cricketlivescore.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import app.adapters.StatsPagerAdapter;
import app.cricket.model.MatchStats;

public class MatchStatsFragment extends BaseFragment {
    /**
     * Set by MatchDetailCallback and holds at most one entry; loadStatTabs needs it non-empty.
     */
    public ArrayList<MatchStats> matchDetails;
    public View rootView;
    public LinearLayout mainLayout, noDataLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView matchDetailText;
    public Context activityContext;

    public MatchStatsFragment() {
        new Vector<>();
    }

    /**
     * Builds a fresh adapter on each call and adds a page only for a stat whose name is non-null
     * and non-empty, keeping the order stat 1, 2, 3 with gaps skipped; for example, names "",
     * "Batting" and "Bowling" give two tabs, Batting then Bowling.
     */
    public void loadStatTabs() {
        StatsPagerAdapter adapter = new StatsPagerAdapter(getChildFragmentManager());

        if (matchDetails.get(0).getStat1Name() != null && matchDetails.get(0).getStat1Name().length() > 0) {
            Fragment f1 = new WebViewFragment();
            Bundle bundle = new Bundle();
            // The page gets the stat's description under the key "webViewData", and the stat's
            // name becomes its tab title.
            bundle.putSerializable("webViewData", matchDetails.get(0).getStat1Descr());
            f1.setArguments(bundle);
            String title1 = matchDetails.get(0).getStat1Name();
            matchDetails.get(0).getStat1Descr();
            adapter.fragmentList.add(f1);
            adapter.titleList.add(title1);

            Log.e(" addFragment ", " addFragment ");
        }

        if (matchDetails.get(0).getStat2Name() != null && matchDetails.get(0).getStat2Name().length() > 0) {
            Fragment f2 = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchDetails.get(0).getStat2Descr());
            f2.setArguments(bundle);
            String title2 = matchDetails.get(0).getStat2Name();
            matchDetails.get(0).getStat2Descr();
            adapter.fragmentList.add(f2);
            adapter.titleList.add(title2);


            Log.e(" addFragment ", " addFragment ");
        }

        if (matchDetails.get(0).getStat3Name() != null && matchDetails.get(0).getStat3Name().length() > 0) {
            Fragment f3 = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", matchDetails.get(0).getStat3Descr());
            f3.setArguments(bundle);
            String title3 = matchDetails.get(0).getStat3Name();
            matchDetails.get(0).getStat3Descr();
            adapter.fragmentList.add(f3);
            adapter.titleList.add(title3);



            Log.e(" addFragment ", " addFragment ");
        }

        // Because setupWithViewPager ran in onCreateView, the TabLayout follows this pager, so
        // setting the adapter is what creates the tabs.
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        activityContext = getActivity();
        mainLayout = rootView.findViewById(R.id.mainLy);
        noDataLayout = rootView.findViewById(R.id.noDataLy);

        tabLayout = rootView.findViewById(R.id.sliding_tabs);
        viewPager = rootView.findViewById(R.id.viewPager);
        // Tabs are tied to the pager before any adapter exists, and they appear only once
        // loadStatTabs sets one.
        tabLayout.setupWithViewPager(viewPager);
        matchDetailText = rootView.findViewById(R.id.matchDetail);
        if (getActivity() != null) {
            try {
                if (isNetworkConnected()) {
                    showProgressDialog("Loading..");
                    HashMap<String, String> map = new HashMap<>();
                    // The id is sent as a string under "MatchId"; the "" + turns a value such as
                    // 42 into "42".
                    map.put("MatchId", "" + HomeActivity.matchId);
                    // The callback keeps this fragment and hides the dialog on each of its paths.
                    createApiService(baseUrl).getMatchStats(map).enqueue(new MatchDetailCallback(this));

                } else {
                    // With no network, no request is made and no dialog is shown, so the layouts
                    // stay as inflated.
                    Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // An exception while starting the request is dropped, and the view is still
                // returned.
                Log.d("", "");
            }
        }

        return rootView;
    }
}

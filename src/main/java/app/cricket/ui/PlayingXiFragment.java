/*
 * Shows the two teams' player lists for the current match in a two-page pager, with one tab per
 * team. onCreateView builds the views and pages and starts the request. loadPlayingXi posts
 * HomeActivity.matchId to the players API; in the reply it splits the players by team side, titles
 * the tabs with each team's name and runs, and gives each page a PlayerListAdapter. Tab selection
 * moves the pager through TabPageListener, which reads viewPager, and the swipe refresh view is
 * wired to PlayingXiRefreshListener. The refresh spinner is started before each request and
 * stopped in every branch of both callbacks.
 */
package app.cricket.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.cricketlivescore.activities.HomeActivity;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.example.cricketlivescore.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.PlayerListAdapter;
import app.cricket.model2.PlayerStats;
import app.cricket.model2.PlayersResponse;
import app.ui.FragmentListPagerAdapter;

public class PlayingXiFragment extends BaseFragment
{
    public View rootView;
    /**
     * Set in onCreateView and used later by onFailure to build its toast.
     */
    public Context activityContext;
    public LinearLayout mainLayout, noDataLayout;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public SwipeRefreshLayout swipeRefresh;
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Page fragments in pager order; the reply handler casts index 0 to TeamCFragment and index 1
     * to TeamDFragment.
     */
    public List<Fragment> fragments = new Vector<>();
    /**
     * Rebuilt on each successful reply: players whose side is "Team A", ignoring case, go here and
     * all the others go to teamBPlayers.
     */
    public ArrayList<PlayerStats> teamAPlayers;
    public ArrayList<PlayerStats> teamBPlayers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        CricketExpertApplication app = CricketExpertApplication.getInstance();
        SharedPreferences prefs = app.sharedPreferences;

        View root = rootView;
        activityContext = getActivity();
        mainLayout = root.findViewById(R.id.mainLL);
        noDataLayout = root.findViewById(R.id.noDataLy);
        tabLayout = root.findViewById(R.id.tabLayout);

        tabLayout = rootView.findViewById(R.id.tabLayout);

        viewPager = root.findViewById(R.id.pager);
        swipeRefresh = root.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new PlayingXiRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark,R.color.colorPrimary,R.color.colorAccent);

        // Called before the pager is built. This works because enqueue returns at once and the
        // response is handled after onCreateView has set pagerAdapter.
        loadPlayingXi();

        // Clearing first keeps a recreated view from adding a second pair of pages to the list,
        // which the fragment object keeps.
        fragments.clear();
        // This order must match the casts in the reply handler: TeamCFragment at 0 and
        // TeamDFragment at 1.
        fragments.add(new TeamCFragment());
        fragments.add(new TeamDFragment());
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(),tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabPageListener(this));

        return rootView;
    }

    public void loadPlayingXi()
    {
        try {
            // Does nothing while the fragment has no activity, since the callbacks and views need
            // one.
            if (getActivity() == null)
                return;

            if (isNetworkConnected()) {
                startRefreshing(swipeRefresh);

                Map<String, String> jsonParams = new HashMap<String, String>();
                // The match comes from HomeActivity's static matchId, read at the moment of the
                // request.
                jsonParams.put("MatchId", "" + HomeActivity.matchId);
                Call<PlayersResponse> call = createApiService(BaseFragment.baseUrl).getAllPlayers(jsonParams);
                call.enqueue(new Callback<PlayersResponse>() {
                    @Override
                    public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                        try {
                            // A null body throws here and, like any other exception in this
                            // handler, only stops the spinner and leaves the layouts as they were.
                            if (response.body().getSuccess()) {
                                swipeRefresh.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);

                                teamAPlayers = new ArrayList<PlayerStats>();
                                teamBPlayers = new ArrayList<PlayerStats>();

                                // Each side's name is overwritten by every player on that side, so
                                // the last one wins, and a side with no players keeps null.
                                // Example: team name "IND" with team runs "180/4" gives "IND
                                // (180/4) ".
                                String team1Name = null,team2Name = null;
                                int size = response.body().getPlayers().size();
                                if (size > 0) {
                                    for (int i = 0; i < size; i++) {
                                        // Any other side value goes to team B; a null side throws
                                        // and ends in the catch.
                                        if (response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")) {
                                            team1Name = response.body().getPlayers().get(i).getTeamName() + " (" + response.body().getPlayers().get(i).getTeamRuns() + ") ";
                                            teamAPlayers.add(response.body().getPlayers().get(i));
                                        } else {
                                            team2Name = response.body().getPlayers().get(i).getTeamName() + " (" + response.body().getPlayers().get(i).getTeamRuns() + ") ";
                                            teamBPlayers.add(response.body().getPlayers().get(i));
                                        }
                                    }

                                    // Tabs are titled before the lists are filled, so the titles
                                    // stay even if setting an adapter below throws.
                                    setTabTitles(team1Name,team2Name);

                                    // Needs each page's recyclerView to be set when the reply
                                    // arrives; if the first one throws, the second page is not
                                    // filled and the catch stops the spinner.
                                    TeamCFragment teamCFragment = (TeamCFragment) pagerAdapter.getItem(0);
                                    PlayerListAdapter playerListAdapter = new PlayerListAdapter(teamCFragment.getActivity(), teamAPlayers, BaseFragment.playerImageUrl);
                                    teamCFragment.recyclerView.setAdapter(playerListAdapter);

                                    TeamDFragment teamDFragment = (TeamDFragment) pagerAdapter.getItem(1);
                                    PlayerListAdapter playerListAdapter2 = new PlayerListAdapter(teamDFragment.getActivity(), teamBPlayers, BaseFragment.playerImageUrl);
                                    teamDFragment.recyclerView.setAdapter(playerListAdapter2);

                                    stopRefreshing(swipeRefresh);
                                } else {
                                    // An empty player list shows the no-data layout and hides both
                                    // the main layout and the refresh view.
                                    stopRefreshing(swipeRefresh);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }
                            } else {
                                // A reply that reports failure shows the no-data layout too.
                                stopRefreshing(swipeRefresh);
                                noDataLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                                swipeRefresh.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            stopRefreshing(swipeRefresh);
                        }
                    }

                    @Override
                    public void onFailure(Call<PlayersResponse> call, Throwable t)
                    {
                        // The layouts keep their current state; the user gets the inter_conn_weak
                        // string as a toast.
                        stopRefreshing(swipeRefresh);
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else
            {
                // Offline, no request is made and the spinner is not started.
                Toast.makeText(context,"No internet! Please try again", Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex)
        {
            Log.d("", "");
        }
    }

    /**
     * Called from the reply handler, where either name may be null.
     */
    public void setTabTitles(String team1Name, String team2Name)
    {
        try{
            // The first call creates two tabs. addTab's second argument is true only while the
            // count is 0, so the first team's tab starts selected and the second does not.
            if (tabLayout.getTabCount() == 0) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(team1Name);
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

                TabLayout.Tab tab2 = tabLayout.newTab();
                tab2.setText(team2Name);
                tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);
            }else if ((tabLayout.getTabCount() >= 0)) {
                // Later calls rename the first two tabs in place, so repeated refreshes add no
                // tabs; a tab that is missing is skipped.
                TabLayout.Tab tabCheck = tabLayout.getTabAt(0);
                if (tabCheck != null) {
                    tabCheck.setText(team1Name);
                }
                TabLayout.Tab tabCheck1 = tabLayout.getTabAt(1);
                if (tabCheck1 != null) {
                    tabCheck1.setText(team2Name);
                }
            }
        }catch (Exception ex)
        {
            Log.d("", "");
        }


        // Runs even when the try block above threw.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}

/*
 * Builds the home screen: a horizontal list of live matches backed by matchItems, a vertical list
 * of upcoming matches, and four tiles that each open a section after an interstitial ad step. Live
 * data comes from a single-thread scheduler that, while the fragment is resumed, enqueues a
 * live-line request every second and hands each reply to HomeLiveMatchesCallback. The upcoming
 * list is requested once from onCreateView through TodayMatchesCallback. Polling is started from
 * both onCreateView and onResume and stopped in onPause; the null check on refreshExecutor keeps a
 * repeated start from creating a second scheduler. saveIfChanged lets those callbacks write a
 * preference only when its stored value differs.
 */
package app.cricket.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.adapters.LiveMatchesAdapter;
import app.adapters.UpcomingMatchAdapter;
import app.ui.RecyclerItemClickListener;

import com.example.cricketlivescore.activities.IplTeamActivity;
import com.example.cricketlivescore.activities.IplWinnerActivity;
import com.example.cricketlivescore.activities.RecordCornerActivity;
import com.example.cricketlivescore.activities.VenueActivity;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment {

    public RecyclerView matchesRecycler;
    public RecyclerView upcomingRecycler;

    /**
     * Backing list of the live-match adapter; MatchItemClickListener reads entries from it by
     * position and casts each to LiveLineMatch.
     */
    public ArrayList<Object> matchItems;
    /**
     * Filled by TodayMatchesCallback after a successful reply and null until then.
     */
    public ArrayList<Object> todayMatches;
    public LiveMatchesAdapter matchAdapter;
    public UpcomingMatchAdapter upcomingAdapter;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout venuesLayout;
    public RelativeLayout teamLayout;
    public RelativeLayout iplWinnerLayout;
    public RelativeLayout recordLayout;
    public SharedPreferences preferences;
    public View rootView;

    /**
     * Null whenever polling is stopped; startPolling and onPause use that null as the running
     * flag.
     */
    public ScheduledExecutorService refreshExecutor;
    /**
     * Handle of the one-second task, cancelled in onPause before its executor shuts down.
     */
    public ScheduledFuture<?> refreshFuture;

    public int tickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);

        preferences = CricketExpertApplication.getInstance().sharedPreferences;

        // Must exist before LiveMatchesAdapter is built, because the adapter is given this very
        // list instance.
        matchItems = new ArrayList<>();

        upcomingRecycler = rootView.findViewById(R.id.recyclerUpcommingMatches);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());

        matchesRecycler = rootView.findViewById(R.id.recyclerMatches);
        matchAdapter = new LiveMatchesAdapter(getActivity(), matchItems, teamImageUrl);
        matchesRecycler.setAdapter(matchAdapter);
        matchesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());

        // Taps on a live-match card go to MatchItemClickListener, which reads the tapped entry
        // back from this fragment.
        matchesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(), matchesRecycler, new MatchItemClickListener(this)
        ));

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh stays disabled; the widget serves only as the loading indicator toggled
        // by startRefreshing and stopRefreshing.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        startRefreshing(swipeRefresh);

        // onResume calls this again right after view creation; the null guard in startPolling
        // makes that second call a no-op.
        startPolling();

        hideProgressDialog();
        try {
            if (getActivity() != null) {
                if (isNetworkConnected()) {
                    // Restarts the indicator for the upcoming-matches request, which
                    // TodayMatchesCallback stops whatever the outcome.
                    startRefreshing(swipeRefresh);
                    createApiService(baseUrl).getUpcomingMatches().enqueue(new TodayMatchesCallback(this));
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }
        iplWinnerLayout = rootView.findViewById(R.id.ivIplWinner);
        recordLayout = rootView.findViewById(R.id.ivRecord);
        teamLayout = rootView.findViewById(R.id.ivTeam);
        venuesLayout = rootView.findViewById(R.id.ivVenues);
        // Each of the four tiles goes through the interstitial and starts its activity from both
        // onAdDismissed and onAdSkipped, so the section opens on either outcome.
        iplWinnerLayout.setOnClickListener(v -> {
            AdManager.getInstance().loadOrShowInterstitial(
                    getActivity(),
                    false,
                    new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(getActivity(), IplWinnerActivity.class));
                        }

                        @Override
                        public void onAdSkipped() {
                            startActivity(new Intent(getActivity(), IplWinnerActivity.class));
                        }
                    }
            );
        });
        teamLayout.setOnClickListener(v -> {
            AdManager.getInstance().loadOrShowInterstitial(
                    getActivity(),
                    false,
                    new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(getActivity(), IplTeamActivity.class));
                        }

                        @Override
                        public void onAdSkipped() {
                            startActivity(new Intent(getActivity(), IplTeamActivity.class));
                        }
                    }
            );
        });

        venuesLayout.setOnClickListener(v -> {
            AdManager.getInstance().loadOrShowInterstitial(
                    getActivity(),
                    false,
                    new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(getActivity(), VenueActivity.class));
                        }

                        @Override
                        public void onAdSkipped() {
                            startActivity(new Intent(getActivity(), VenueActivity.class));
                        }
                    }
            );
        });

        recordLayout.setOnClickListener(v -> {
            AdManager.getInstance().loadOrShowInterstitial(
                    getActivity(),
                    false,
                    new AdCallback() {
                        @Override
                        public void onAdDismissed() {
                            startActivity(new Intent(getActivity(), RecordCornerActivity.class));
                        }

                        @Override
                        public void onAdSkipped() {
                            startActivity(new Intent(getActivity(), RecordCornerActivity.class));
                        }
                    }
            );
        });
        return rootView;
    }

    @Override
    public void onResume() {
        // After onPause has cleared refreshExecutor this builds a fresh scheduler, since a
        // shut-down executor cannot accept new tasks.
        startPolling();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshExecutor != null) {
            // cancel(true) interrupts a tick in progress and shutdownNow stops the thread; nulling
            // the field lets the next startPolling create a new executor.
            refreshFuture.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    // Polls the live match list every second
    public final void startPolling() {
        try {

            if (refreshExecutor == null) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();

                // Initial delay 0 and period 1 second: the first request goes out at once, then
                // one per second. Fixed-rate runs never overlap, but enqueue returns immediately,
                // so replies from consecutive ticks can arrive in any order.
                refreshFuture = refreshExecutor.scheduleAtFixedRate(() -> {

                    tickCount++;
                    try {
                        if (isNetworkConnected()) {

                            createApiService(baseUrl).getLiveLine()
                                    .enqueue(new HomeLiveMatchesCallback(this));


                        } else {
                            // Toasts must be shown on the UI thread, hence runOnUiThread; while
                            // offline this repeats every second.
                            getActivity().runOnUiThread(() -> Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show());

                        }
                    } catch (Exception e) {
                        // Catching here keeps the schedule alive, because an exception escaping a
                        // scheduleAtFixedRate task cancels all of its later runs.
                        Log.d("", "");
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    public void saveIfChanged(String key, String value) {
        // Does nothing while preferences is unset, as before onCreateView has run.
        if (preferences == null) return;

        String oldValue = preferences.getString(key, "");
        // A missing key reads as "" and always causes a write. The callers in
        // HomeLiveMatchesCallback never pass empty values.
        if (TextUtils.isEmpty(oldValue) || !oldValue.equals(value)) {
            // Example: stored "A" with value "A" skips the write; value "B" replaces it.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // apply() updates the in-memory values at once and writes to disk in the background.
            editor.apply();
        }
    }


}

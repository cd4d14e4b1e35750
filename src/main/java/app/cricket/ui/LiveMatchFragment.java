/*
 * Live-match screen that keeps its list of current matches fresh by polling the API once a second.
 * startPolling, called from onCreateView and onResume, creates a single-thread scheduler whose
 * task checks the network and enqueues getLiveLine with a LiveMatchCallback. onStop cancels the
 * task and drops the scheduler, so the next start makes a new one. The callback reads and writes
 * this fragment's public fields: it refills matches, the list the adapter was built on, toggles
 * the empty views and stores footer values through saveString.
 */
package app.cricket.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.adapters.LiveMatchesAdapter;
import app.cricket.model2.LiveLineMatch;
import app.ui.RecyclerItemClickListener;
import retrofit2.Call;

public class LiveMatchFragment extends BaseFragment {
    /**
     * Null means no polling is running; startPolling checks this and onStop resets it.
     */
    public ScheduledExecutorService scheduler;
    public View rootView;
    public LiveMatchesAdapter adapter;
    /**
     * The same list instance the adapter holds, so LiveMatchCallback changes it in place and
     * notifies; assigning a new list here would leave the adapter showing the old one.
     */
    public ArrayList<Object> matches;
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeLayout;
    public TextView emptyText;
    public LottieAnimationView animationView;
    /**
     * Handle of the repeating poll task. It is set together with scheduler and cancelled with it
     * in onStop.
     */
    public ScheduledFuture<?> scheduledFuture;
    public int pollCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_live_multiple_match, container, false);
        emptyText = rootView.findViewById(R.id.livematchtext);
        animationView = rootView.findViewById(R.id.animationView);
        prefs = CricketExpertApplication.getInstance().sharedPreferences;
        matches = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        adapter = new LiveMatchesAdapter(getActivity(), matches, teamImageUrl);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // adds the divider decoration
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.HORIZONTAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // registers the item touch listener
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new MatchClickListener(this)));

        swipeLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // Pulling is disabled, so the spinner is driven only from code: on now, until the first
        // poll result or a no-network tick stops it.
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(false);

        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        startRefreshing(swipeLayout);

        // This call, plus the one in onResume, does not start two pollers, because startPolling does
        // nothing while scheduler is non-null.
        startPolling();
        hideProgressDialog();

        return rootView;
    }

    @Override
    public void onResume() {
        // After onStop has left scheduler null, this restarts polling.
        startPolling();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(scheduler != null){
            // cancel(true) interrupts a tick that is running, shutdownNow stops the thread, and
            // clearing the field lets startPolling build a new scheduler on resume.
            scheduledFuture.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public final void startPolling() {
        try {
            if(scheduler == null) {
                scheduler = Executors.newSingleThreadScheduledExecutor();
                // Initial delay 0 and period 1 second, so the first poll runs at once and then one
                // each second. Calls are enqueued without waiting for earlier ones, so with
                // 180-second timeouts responses can overlap, each clearing and refilling the list.
                scheduledFuture = scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        pollCount++;
                        // A task run by scheduleAtFixedRate stops repeating once it throws, so
                        // this catch keeps polling alive, e.g. when getActivity() is null after
                        // detaching and the else branch throws.
                        try {
                            if (isNetworkConnected()) {
                                // Runs on the scheduler thread; Retrofit delivers the callback on
                                // the Android main thread, where LiveMatchCallback touches views.
                                Call<ArrayList<LiveLineMatch>> call = createApiService(baseUrl).getLiveLine();
                                call.enqueue(new LiveMatchCallback(LiveMatchFragment.this));
                            }
                            else {
                                // The toast and views may only be touched on the UI thread.
                                getActivity().runOnUiThread(() -> {
                                    Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
                                    emptyText.setVisibility(View.VISIBLE);
                                    animationView.setVisibility(View.VISIBLE);
                                    stopRefreshing(swipeLayout);
                                });
                            }
                        } catch (Exception e1) {
                            Log.d("", "");
                        }
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }


    /**
     * Writes value under key only when the stored string is missing, empty or different: stored
     * "A" with value "A" writes nothing, while value "B" replaces it. apply() commits in the
     * background. Returns quietly when prefs is still null, before onCreateView has run.
     */
    public void saveString(String key, String value) {
        if(prefs == null){
            return;
        }

        if(TextUtils.isEmpty(prefs.getString(key, "")) ||
                (!prefs.getString(key, "").equals(value))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
}

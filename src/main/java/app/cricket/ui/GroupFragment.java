/*
 * Loads the match odds into a list with pull-to-refresh. onCreateView finds the views, sets a
 * linear layout manager and the spinner colours, then calls refreshGroup once.
 * GroupRefreshListener, which holds this fragment, is the later entry point. refreshGroup sends
 * the current match id to getMatchOdds on baseUrl, and the Retrofit callback switches between the
 * list and noDataLayout. Each non-empty response builds a new OddsAdapter over a copy of the rows.
 */
package app.cricket.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.cricketlivescore.activities.HomeActivity;
import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.OddsAdapter;
import app.cricket.model.MatchStatusResponse;
import app.cricket.model.MatchTeamInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The odds page of the match in HomeActivity.matchId. Loaded when the view is created and again on
 * each pull to refresh.
 */
public class GroupFragment extends BaseFragment {

    public View rootView;
    public Context activityContext;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public OddsAdapter oddsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_group, container, false);
        // Kept in a field so the asynchronous onFailure callback has a Context for its string and
        // toast.
        activityContext = getActivity();

        noDataLayout = rootView.findViewById(R.id.noDataGroup);
        recyclerView = rootView.findViewById(R.id.recyclerOdds);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // DefaultItemAnimator animates list changes, although each load replaces the whole
        // adapter.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshGroup);
        swipeRefresh.setOnRefreshListener(new GroupRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        // The first load runs here, after every view the callback touches has been found.
        refreshGroup();

        return rootView;
    }

    /**
     * Sends one odds request. Its rows replace the list, or the no-data layout shows when there
     * are none. The spinner stops on every outcome.
     */
    public void refreshGroup() {
        try {
            // With no activity attached, the method returns before any request or spinner change.
            if (getActivity() == null)
                return;

            if (isNetworkConnected()) {
                startRefreshing(swipeRefresh);

                HashMap<String, String> map = new HashMap<>();
                // HomeActivity.matchId is static and read when the request is built, so each
                // refresh uses whatever id is current then. For example, id 42 is sent as "42".
                map.put("MatchId", "" + HomeActivity.matchId);
                createApiService(baseUrl).getMatchOdds(map).enqueue(new Callback<MatchStatusResponse>() {
                    @Override
                    public void onResponse(Call<MatchStatusResponse> call, Response<MatchStatusResponse> response) {
                        try {
                            // A null body throws and is caught below, which stops the spinner.
                            List<MatchTeamInfo> rows = response.body().getMatchList();
                            if (rows != null && rows.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                // The rows are copied into a new list, so the adapter owns its
                                // data. The previous adapter is replaced, not updated.
                                oddsAdapter = new OddsAdapter(getActivity(), new ArrayList<>(rows));
                                recyclerView.setAdapter(oddsAdapter);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            stopRefreshing(swipeRefresh);
                        } catch (Exception e) {
                            stopRefreshing(swipeRefresh);
                        }
                    }

                    @Override
                    public void onFailure(Call<MatchStatusResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                        // On a network failure the list and the no-data layout keep their last
                        // visibility, and only the toast tells the user.
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                stopRefreshing(swipeRefresh);
                // Offline, no request is sent. The spinner stops and the list keeps what it showed
                // before.
                Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // An exception thrown before the callback runs is only logged with an empty tag and
            // message. The spinner is not touched on this path.
            Log.d("", "");
        }
    }
}

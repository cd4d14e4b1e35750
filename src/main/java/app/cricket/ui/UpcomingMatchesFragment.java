/*
 * Lists upcoming matches in a RecyclerView with pull-to-refresh. onCreateView sets up the list and
 * refresh layout and runs the first load, and each later swipe runs loadUpcomingMatches again. A
 * load starts the refresh spinner and enqueues the upcoming-matches request. Its callback copies
 * each returned match into a MatchSummary and hands the whole list to a new UpcomingMatchAdapter.
 * Every callback path stops the spinner, so it does not stay on after a reply or failure.
 */
package app.cricket.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.UpcomingMatchAdapter;
import app.cricket.model2.MatchSummary;
import app.cricket.model2.UpcomingMatchesResponse;

public class UpcomingMatchesFragment extends BaseFragment {
    /**
     * Replaced with a new list on each successful reply, so rows from an earlier load are not
     * kept.
     */
    public ArrayList<Object> matches;
    public UpcomingMatchAdapter adapter;
    public RecyclerView recyclerView;
    public Context activityContext;
    public SwipeRefreshLayout swipeRefresh;

    public UpcomingMatchesFragment() {
        // Required empty public constructor
    }

    /**
     * Returns at once when the fragment is not attached to an activity.
     */
    public void loadUpcomingMatches() {
        try {
            if (getActivity() == null)
                return;
            if (isNetworkConnected()) {


                // The spinner is shown before the request is enqueued, and each callback path
                // below turns it off.
                startRefreshing(swipeRefresh);
                createApiService(BaseFragment.baseUrl).getUpcomingMatches().enqueue(new Callback<UpcomingMatchesResponse>() {
                    @Override
                    public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
                        try {
                            if (response.body().getSuccess()) {
                                matches = new ArrayList<>();
                                // The count is read once, and each match is copied field by field
                                // (title, time, venue, result, both team names, both team images
                                // and the image URL), so five matches give five summaries in the
                                // same order.
                                int matchSize = response.body().getAllMatches().size();
                                if (matchSize > 0) {
                                    for (int i = 0; i < matchSize; i++) {
                                        MatchSummary matchSummary = new MatchSummary();
                                        matchSummary.setTitle(response.body().getAllMatches().get(i).getTitle());
                                        matchSummary.setMatchTime(response.body().getAllMatches().get(i).getMatchTime());
                                        matchSummary.setVenue(response.body().getAllMatches().get(i).getVenue());
                                        matchSummary.setResult(response.body().getAllMatches().get(i).getResult());
                                        matchSummary.setTeamA(response.body().getAllMatches().get(i).getTeamA());
                                        matchSummary.setTeamB(response.body().getAllMatches().get(i).getTeamB());
                                        matchSummary.setTeamAImage(response.body().getAllMatches().get(i).getTeamAImage());
                                        matchSummary.setTeamBImage(response.body().getAllMatches().get(i).getTeamBImage());
                                        matchSummary.setImageUrl(response.body().getAllMatches().get(i).getImageUrl());
                                        matches.add(matchSummary);
                                    }

                                    // A fresh adapter is built and set on every non-empty load;
                                    // when zero matches come back, the adapter on screen is left
                                    // as it was, even though matches is already a new empty list.
                                    adapter = new UpcomingMatchAdapter(getActivity(), matches, false);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                                stopRefreshing(swipeRefresh);
                            } else {
                                // A reply with success false shows the api_error toast.
                                showToast(activityContext, getString(R.string.api_error));
                                stopRefreshing(swipeRefresh);
                            }
                        } catch (Exception e) {
                            // Any exception, such as a reply with no body, only stops the spinner,
                            // and nothing is shown to the user.
                            stopRefreshing(swipeRefresh);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
                        stopRefreshing(swipeRefresh);
                        // Uses activityContext, which onCreateView set before the first load.
                        showToast(activityContext, activityContext.getString(R.string.inter_conn_weak));
                    }
                });
            } else {
                // This toast uses the inherited context field, and the spinner was never started
                // on this path.
                Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            // An exception while starting the request is logged without a message, and the method
            // returns.
            Log.e("dss","");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        activityContext = getActivity();
        recyclerView = rootView.findViewById(R.id.recyclerUpcoming);
        // getActivity() is dereferenced here, so the fragment must be attached when its view is
        // created.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        // Each swipe calls loadUpcomingMatches again through UpcomingRefreshListener.
        swipeRefresh.setOnRefreshListener(new UpcomingRefreshListener(UpcomingMatchesFragment.this));
        // The spinner cycles through these four colors in order, with the accent color listed
        // twice.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimaryDark,R.color.colorPrimary,R.color.colorAccent);
        // The load must come after activityContext, recyclerView and swipeRefresh are set, because
        // the load and its callbacks use them.
        loadUpcomingMatches();
        return rootView;
    }

}

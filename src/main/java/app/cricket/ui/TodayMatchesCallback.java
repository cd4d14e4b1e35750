/*
 * Fills the home screen's upcoming-matches list from a single API reply: on success, every
 * returned match is copied into the fragment's todayMatches and a new UpcomingMatchAdapter is
 * attached to its upcoming recycler.
 */
package app.cricket.ui;

import java.util.ArrayList;

import app.adapters.UpcomingMatchAdapter;
import app.cricket.model2.UpcomingMatchesResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One-shot load of upcoming matches. The spinner stops on every reply, on failure and on an
 * exception.
 */
public class TodayMatchesCallback implements Callback<UpcomingMatchesResponse> {

    public final HomeFragment fragment;

    public TodayMatchesCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<UpcomingMatchesResponse> call, Response<UpcomingMatchesResponse> response) {
        try {
            // A null body throws here and lands in the catch, which still stops the indicator.
            if (response.body().getSuccess()) {
                fragment.todayMatches = new ArrayList<>();
                int len = response.body().getAllMatches().size();
                // An empty match list leaves todayMatches empty and attaches no adapter.
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        fragment.todayMatches.add(response.body().getAllMatches().get(i));
                    }
                    // The final constructor argument is passed as true on every reply.
                    fragment.upcomingAdapter = new UpcomingMatchAdapter(fragment.getActivity(), fragment.todayMatches, true);
                    fragment.upcomingRecycler.setAdapter(fragment.upcomingAdapter);
                    fragment.upcomingAdapter.notifyDataSetChanged();
                }
            }
            fragment.stopRefreshing(fragment.swipeRefresh);
        } catch (Exception exxx) {
            fragment.stopRefreshing(fragment.swipeRefresh);

        }
    }

    @Override
    public void onFailure(Call<UpcomingMatchesResponse> call, Throwable t) {
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}

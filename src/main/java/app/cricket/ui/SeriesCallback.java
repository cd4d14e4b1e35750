/*
 * Receives the series list reply for SeriesMatchFragment. Each non-empty reply is appended to the
 * fragment's seriesList and a new SeriesAdapter is bound to the recycler view. In every outcome
 * the swipe-refresh spinner is stopped. Entries are appended, not replaced, so two replies
 * carrying the same series show it twice.
 */
package app.cricket.ui;

import android.util.Log;

import app.adapters.SeriesAdapter;
import app.cricket.model2.SeriesInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends the series from the response to SeriesMatchFragment.seriesList and shows them.
 */
public class SeriesCallback implements Callback<ArrayList<SeriesInfo>> {

    /**
     * Shared with the fragment; this callback updates its seriesList, adapter and views.
     */
    public final SeriesMatchFragment fragment;

    public SeriesCallback(SeriesMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<SeriesInfo>> call, Response<ArrayList<SeriesInfo>> response) {
        // A null or empty body leaves the list and the adapter as they were, and stops the spinner.
        if (response.body() != null && response.body().size() > 0) {
            for (int i = 0; i < response.body().size(); i++) {
                fragment.seriesList.add(response.body().get(i));
            }
            // A new adapter is built on each non-empty response over the fragment's own list, so
            // every appended entry is shown.
            fragment.adapter = new SeriesAdapter(fragment.getActivity(), fragment.seriesList);
            fragment.recyclerView.setAdapter(fragment.adapter);
            Log.e("asdsdsdsdsd", "" + fragment.seriesList.size());
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

    @Override
    public void onFailure(Call<ArrayList<SeriesInfo>> call, Throwable t) {
        // A failure only stops the spinner and leaves the list unchanged.
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}

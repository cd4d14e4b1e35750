/*
 * Retrofit callback for the points-table request of PointsTableFragment. onResponse copies each
 * standing into fragment.matches. It then builds a new PointsTableAdapter over that same list with
 * BaseFragment.playerImageUrl and shows either the table or noDataLayout. onFailure only stops the
 * spinner.
 */
package app.cricket.ui;

import android.util.Log;
import android.view.View;

import app.adapters.PointsTableAdapter;
import app.cricket.model2.PointsTableResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Appends standings to PointsTableFragment.matches and switches between the table and the
 * empty-state layout.
 */
public class PointsTableCallback implements Callback<PointsTableResponse> {

    public final PointsTableFragment fragment;

    public PointsTableCallback(PointsTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {
        try{
            // A null body throws here. The catch only stops the spinner, so both views keep their
            // previous visibility.
            if (response.body().getPointsTable().size()>0) {
                // Logs the row count at error level, under a tag with spaces.
                Log.e(" Size ",""+response.body().getPointsTable().size());
                for (int i=0;i<response.body().getPointsTable().size();i++) {
                    // Nothing here clears matches. Two responses of 8 teams each therefore leave
                    // 16 rows, unless the caller clears the list before asking again.
                    fragment.matches.add(response.body().getPointsTable().get(i));
                }
                // The fragment's list is checked, not the response, because rows are appended to
                // whatever the list already holds.
                if(fragment.matches.size()>0){
                    // A new adapter is built on each response, over the fragment's own list rather
                    // than a copy.
                    fragment.adapter = new PointsTableAdapter(fragment.getActivity(), fragment.matches, BaseFragment.playerImageUrl);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.noDataLayout.setVisibility(View.GONE);
                    // swipeRefresh wraps the list, so its visibility stands for the whole table.
                    fragment.swipeRefresh.setVisibility(View.VISIBLE);
                }else{
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.swipeRefresh.setVisibility(View.GONE);
                }
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setVisibility(View.GONE);
            }
            // The spinner is stopped on every path: data, empty, exception and onFailure.
            fragment.stopRefreshing(fragment.swipeRefresh);
        } catch (Exception e) {
            fragment.stopRefreshing(fragment.swipeRefresh);
        }
    }

    @Override
    public void onFailure(Call<PointsTableResponse> call, Throwable t) {
        // On failure neither view's visibility changes, so the screen keeps whatever state it last
        // had.
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}

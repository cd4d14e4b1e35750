/*
 * Fills UpcomingMatchFragment's series list from an API response. A non-empty body replaces the
 * fragment's items, gets a new SeriesListAdapter and shows the list in place of the no-data
 * layout; an empty body shows the no-data layout instead. The spinner is stopped on success, on an
 * exception and on failure.
 */
package app.cricket.ui;

import android.view.View;

import java.util.ArrayList;

import app.adapters.SeriesListAdapter;
import app.cricket.model2.SeriesMatch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesListCallback implements Callback<ArrayList<SeriesMatch>> {
    public final UpcomingMatchFragment fragment;

    public SeriesListCallback(UpcomingMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<SeriesMatch>> call,
                           Response<ArrayList<SeriesMatch>> response) {
        try{
            // The status code is not checked; Retrofit gives a null body for an error response,
            // which throws here and lands in the catch, leaving the views as they were.
            if (response.body().size() > 0) {
                fragment.items.clear();
                for (int i = 0; i < response.body().size(); i++) {
                    fragment.items.add(response.body().get(i));
                }

                if(fragment.items.size() > 0) {
                    fragment.adapter = new SeriesListAdapter(fragment.getActivity(), fragment.items, BaseFragment.teamImageUrl);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();

                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.swipeRefresh.setVisibility(View.VISIBLE);
                }
                else{
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.swipeRefresh.setVisibility(View.GONE);
                }
            }
            else{
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.swipeRefresh.setVisibility(View.GONE);
            }

            fragment.stopRefreshing(fragment.swipeRefresh);
        } catch (Exception e) {
            fragment.stopRefreshing(fragment.swipeRefresh);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<SeriesMatch>> call, Throwable t) {
        fragment.stopRefreshing(fragment.swipeRefresh);
    }

}

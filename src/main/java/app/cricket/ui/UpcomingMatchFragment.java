/*
 * Builds the series matches screen: it inflates the layout and prepares a vertical list. It also
 * sets up a swipe-refresh widget that the user cannot pull. If the device is online, it requests
 * the matches for the series id held statically in SeriesListFragment. The reply goes to
 * SeriesListCallback, built with this fragment.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.livescore.matchschedule.matchlive.R;

import app.adapters.SeriesListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class UpcomingMatchFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout;

    public SeriesListAdapter adapter;
    /**
     * This list is created with the fragment instance rather than in onCreateView, so it keeps its
     * contents when the view is recreated. Its Object element type lets entries of different kinds
     * share one list.
     */
    public ArrayList<Object> items = new ArrayList<>();

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        noDataLayout = v.findViewById(R.id.noDataLy);
        recyclerView = v.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        try {
            // When offline, no request is made and the spinner never starts; noDataLayout is not
            // changed here.
            if (isNetworkConnected()) {
                startRefreshing(swipeRefresh);
                HashMap<String, String> param = new HashMap<>();
                param.put("seriesid", "" + SeriesListFragment.seriesId);
                // Retrofit's enqueue is asynchronous, so SeriesListCallback receives the result
                // after onCreateView has already returned the view.
                createApiService(baseUrl).getSeriesMatches(param).enqueue(new SeriesListCallback(this));
            }
        } catch (Exception e) {
            // Any exception from the network check or from building the request lands here, and
            // the view is still returned with no request sent.
            Log.e("sfdsf", "");
        }

        return v;
    }

}

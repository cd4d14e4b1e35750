/*
 * Builds the points-table screen: it inflates the layout and sets up a vertical list. It also sets
 * up a swipe-refresh widget that the user cannot pull and that serves only as a loading spinner.
 * When the network is up, it requests the standings for the series id held statically in
 * SeriesListFragment. The reply goes to PointsTableCallback, built with this fragment, after
 * onCreateView has returned the view.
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

import app.adapters.PointsTableAdapter;
import app.cricket.model2.TeamStanding;

import java.util.ArrayList;
import java.util.HashMap;

public class PointsTableFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout noDataLayout;

    public PointsTableAdapter adapter;
    public ArrayList<TeamStanding> matches;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_points_table,container,false);
        LinearLayout mainLayout = v.findViewById(R.id.mainLL);
        noDataLayout = v.findViewById(R.id.noDataLy);

        // PointsTableCallback appends to this list and checks its size, so it must exist before the
        // request is sent. Each new view gets an empty list.
        matches = new ArrayList<>();

        recyclerView = v.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // Disabling the widget blocks the pull gesture, so here the spinner is started only by the
        // startRefreshing call below.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        try{
            // When offline, nothing is requested and the spinner never starts, so matches stays
            // empty and noDataLayout is left as the layout defines it.
            if (isNetworkConnected()) {
                startRefreshing(swipeRefresh);
                HashMap<String, String> param = new HashMap<>();
                // Concatenation with "" turns the static id into text, e.g. 42 becomes "42".
                param.put("seriesid", "" + SeriesListFragment.seriesId);
                createApiService(baseUrl).getPointsTable(param).enqueue(new PointsTableCallback(this));
            }
        }catch(Exception e){
            // Any exception from the network check or from building the request ends up here, and
            // the view is still returned without data.
            Log.e("sfdsf","");
        }

        return v;
    }
}

package app.cricket.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.livescore.matchschedule.matchlive.R;

import app.ads.AdManager;
import app.adapters.SeriesAdapter;
import app.cricket.model2.SeriesInfo;
import app.ui.RecyclerItemClickListener;

import com.example.cricketlivescore.utility.CricketExpertApplication;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Lists series from the API. SeriesClickListener reads seriesList by tapped position, so the row
 * order must match the list order.
 */
public class SeriesMatchFragment extends BaseFragment {

    public SeriesAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public RecyclerView recyclerView;

    public ArrayList<SeriesInfo> seriesList;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.series_match, container, false);
        SharedPreferences pref = CricketExpertApplication.getInstance().sharedPreferences;

        // The list is created before the request is sent, so SeriesCallback always has a list
        // to append to.
        seriesList = new ArrayList<>();

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        recyclerView = rootView.findViewById(R.id.recyclerUpcommingMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // registers the item touch listener directly in the view's listener list
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView,
                new SeriesClickListener(this))
        );

        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        // This call is unconditional; when no request is sent below, the spinner is stopped again.
        startRefreshing(swipeRefresh);

        // getActivity() is checked for null first; isNetworkConnected is only called when non-null.
        if (getActivity() != null && isNetworkConnected()) {
            startRefreshing(swipeRefresh);
            createApiService(baseUrl).getLiveSeries().enqueue(new SeriesCallback(this));
        } else {
            stopRefreshing(swipeRefresh);
        }

        // enqueue is asynchronous, so this runs before any series response arrives.
        hideProgressDialog();

        NativeAdView adView = rootView.findViewById(R.id.nativeAdView);
        TextView adLoading = rootView.findViewById(R.id.txtLoading);
        // The native ad loads independently of the series request.
        AdManager.getInstance().loadNativeAd(getActivity(), adView, adLoading, false);

        return rootView;
    }
}

/*
 * Requests match results in pages through getMatchResults, sending start and end values as a
 * parameter map, and appends each non-empty page to matches. A new ResultsAdapter is built over
 * that list after each page, and the view scrolls to the requested start. The first request uses 1
 * and 10. A swipe at the bottom reaches loadNextPage through ResultRefreshListener, which adds 10
 * to both before asking again.
 */
package app.cricket.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.livescore.matchschedule.matchlive.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdManager;
import app.adapters.ResultsAdapter;
import app.cricket.model.AllMatchResponse;
import app.ui.RecyclerItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists finished matches page by page. Rows open through ResultClickListener.
 */
public class ResultFragment extends BaseFragment {
    /**
     * Counters for the next request, both moved by 10 in loadNextPage: 1 and 10, then 11 and 20,
     * then 21 and 30.
     */
    public int page, pageSize;
    public ResultsAdapter adapter;
    /**
     * Grows across pages; nothing here clears it.
     */
    public ArrayList<Object> matches;
    public RecyclerView recyclerView;
    public SwipyRefreshLayout swipeLayout;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        matches = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // registers the item touch listener
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView,
                new ResultClickListener(this)));

        swipeLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeLayout.setOnRefreshListener(new ResultRefreshListener(this));

        swipeLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        page = 1;
        pageSize = 10;

        AdManager.getInstance().loadNativeAd(getActivity(), rootView.findViewById(R.id.nativeAdView),
                rootView.findViewById(R.id.txtLoading), false);

        loadMatches(1, 10);

        return rootView;
    }

    public void loadMatches(final int pageNum, final int pageSize) {
        try {
            if (isNetworkConnected()) {
                Map<String, String> params = new HashMap<>();

                // Both numbers go out as strings, e.g. start "11" and end "20" for the second
                // page.
                params.put("start", "" + pageNum);
                params.put("end", "" + pageSize);

                Call<AllMatchResponse> call = createApiService(baseUrl).getMatchResults(params);
                call.enqueue(new Callback<AllMatchResponse>() {
                    @Override
                    public void onResponse(Call<AllMatchResponse> call,
                                           Response<AllMatchResponse> response) {
                        try {
                            if (response.code() == 200) {
                                // An empty page leaves the list and adapter as they were.
                                if (response.body().getAllMatches().size() > 0) {
                                    for (int i = 0; i < response.body().getAllMatches().size(); i++) {
                                        matches.add(response.body().getAllMatches().get(i));
                                    }

                                    Log.e(" dataMatches ", matches.size() + "");
                                    // Each page builds a fresh adapter over the shared list;
                                    // scrollToPosition then jumps to the index equal to the start
                                    // value, e.g. item 11 after the second page.
                                    adapter = new ResultsAdapter(getActivity(), matches);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.scrollToPosition(pageNum);
                                    adapter.notifyDataSetChanged();
                                }
                                // If the first page is empty, adapter is still null here, so this
                                // throws into the catch, which swallows it.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            Log.d("", "");
                        }
                    }

                    @Override
                    public void onFailure(Call<AllMatchResponse> call, Throwable t) {
                        // A failure only logs; counters already advanced in loadNextPage stay
                        // advanced.
                        Log.e("onFailure ", "" + t.getMessage());
                    }
                });
            } else {
                // Offline, only a toast shows; loadNextPage has already moved the counters, so the
                // next swipe asks for the page after the skipped one, e.g. 21 after 11 failed.
                Toast.makeText(context, "No internet! Please try again", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    public void loadNextPage() {
        // The spinner is hidden at once, not when the page arrives.
        swipeLayout.setRefreshing(false);
        pageSize += 10;
        page += 10;
        loadMatches(page, pageSize);
    }
}

/*
 * Handles each live-line poll response for LiveMatchFragment. On HTTP 200 it empties the
 * fragment's list and parses every item's JSON string with Gson. It keeps only items whose bowler
 * value is not "0" and saves any non-empty footer text, URL and redirect values to preferences.
 * Then it refreshes the adapter, stops the spinner, and shows the empty text and animation when
 * nothing was kept. An exception in that work, or a network failure, shows the empty state
 * instead.
 */
package app.cricket.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model2.LiveLineMatch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveMatchCallback implements Callback<ArrayList<LiveLineMatch>> {
    public final LiveMatchFragment fragment;

    public LiveMatchCallback(LiveMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<LiveLineMatch>> call, Response<ArrayList<LiveLineMatch>> response) {
        try {
            // Other status codes change nothing, leaving the list, views and spinner as they were.
            if (response.code() == 200) {
                // Clearing first makes each poll replace the list instead of appending to it.
                fragment.matches.clear();

                for (int i = 0; i < response.body().size(); i++) {
                    // Gson returns null for a null or empty string, so such items are skipped.
                    ConfigWrapper wrapper  = new Gson().fromJson(response.body().get(i).getJsonData(), ConfigWrapper.class);
                    if(wrapper != null) {
                        CricketConfig w = wrapper.getJsonData();
                        // A null config throws here and sends the whole response to the catch
                        // block.
                        Log.e("gggggggggg", w.getBowler());

                        // An item whose bowler is "0" is dropped; any other value keeps it.
                        if (!w.getBowler().equals("0")) {
                            if (response.body().get(i).getJsonData().length() > 0) {
                                ConfigWrapper wrap  = new Gson().fromJson(response.body().get(i).getJsonData(), ConfigWrapper.class);
                                if(wrap != null) {
                                    CricketConfig c = wrap.getJsonData();
                                    // Each kept item's non-empty values overwrite earlier ones, so
                                    // the last kept item carrying a value decides what is stored;
                                    // saveString skips values that have not changed.
                                    if (!TextUtils.isEmpty(c.getCricketExpertFooter())) {
                                        fragment.saveString("starMainfooter", c.getCricketExpertFooter());
                                    }

                                    if(!TextUtils.isEmpty(c.getCricketExpertFooterUrl())) {
                                        fragment.saveString("starMainfooterurl", c.getCricketExpertFooterUrl());
                                    }

                                    if(!TextUtils.isEmpty(c.getCricketExpertFooterRedirect())) {
                                        fragment.saveString("starMainfooterredirect", c.getCricketExpertFooterRedirect());
                                    }
                                }
                            }
                            // The raw LiveLineMatch goes into the list, not the parsed config.
                            fragment.matches.add(response.body().get(i));
                        }
                    }
                }
                // notifies the adapter's observers of the changed data
                fragment.adapter.notifyDataSetChanged();
                fragment.stopRefreshing(fragment.swipeLayout);
                if (fragment.matches.size() == 0) {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                    fragment.animationView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyText.setVisibility(View.GONE);
                    fragment.animationView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // The list holds whatever the loop added before the failure, yet the empty state is
            // shown.
            Log.e("onFailure ", "" + e.getMessage());
            // The list may have been cleared above, so the adapter is told in any case.
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.animationView.setVisibility(View.VISIBLE);
            fragment.stopRefreshing(fragment.swipeLayout);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<LiveLineMatch>> call, Throwable t) {
        // The list is not cleared, so earlier matches stay in the adapter beneath the empty state.
        Log.e("onFailure ", "" + t.getMessage());
        fragment.emptyText.setVisibility(View.VISIBLE);
        fragment.animationView.setVisibility(View.VISIBLE);
        fragment.stopRefreshing(fragment.swipeLayout);
    }
}

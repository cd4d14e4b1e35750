/*
 * Retrofit callback for the live-match list shown by HomeFragment. On a 200 it rebuilds
 * fragment.matchItems from the response body. For each item it parses the getJsonData string with
 * Gson into a ConfigWrapper and passes any non-empty footer text, URL or redirect to
 * fragment.saveIfChanged. The adapter is notified once, after the rebuild. Every outcome except an
 * exception stops the fragment's swipe spinner.
 */
package app.cricket.ui;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.cricket.model.ConfigWrapper;
import app.cricket.model.CricketConfig;
import app.cricket.model2.LiveLineMatch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles each 1-second live-match poll. It replaces the contents of matchItems and stores footer
 * settings read from each item's embedded config.
 */
public class HomeLiveMatchesCallback implements Callback<ArrayList<LiveLineMatch>> {
    public final HomeFragment fragment;

    public HomeLiveMatchesCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<LiveLineMatch>> call, Response<ArrayList<LiveLineMatch>> response) {
        try {
            // Only a 200 touches the list. Other codes leave the previous list as it was and stop
            // the spinner.
            if (response.code() == 200) {
                // The clear comes before the loop, and an item whose config holds no data is
                // still added, with no footer read from it.
                fragment.matchItems.clear();
                // The body is read again on each step. A null body, or a null getJsonData, throws
                // a NullPointerException that the catch only logs, skipping the spinner stop
                // below.
                for (int i = 0; i < response.body().size(); i++) {
                    // An empty JSON string skips parsing entirely, so no footer is read from that
                    // item.
                    if (response.body().get(i).getJsonData().length() > 0) {
                        Gson gson = new Gson();
                        // Malformed JSON makes Gson throw JsonSyntaxException. That ends the loop
                        // early through the catch, leaving the later items out of the list.
                        ConfigWrapper config = gson.fromJson(response.body().get(i).getJsonData(), ConfigWrapper.class);
                        if (config != null && config.getJsonData() != null) {
                            CricketConfig cricketConfig = config.getJsonData();
                            // Every item with a config may overwrite the three footer keys, so the
                            // last non-empty value in list order wins.
                            if (!TextUtils.isEmpty(cricketConfig.getCricketExpertFooter())) {
                                fragment.saveIfChanged(
                                        "starMainfooter",
                                        cricketConfig.getCricketExpertFooter());
                            }

                            if (!TextUtils.isEmpty(cricketConfig.getCricketExpertFooterUrl())) {
                                fragment.saveIfChanged(
                                        "starMainfooterurl",
                                        cricketConfig.getCricketExpertFooterUrl());
                            }

                            if (!TextUtils.isEmpty(cricketConfig.getCricketExpertFooterRedirect())) {
                                fragment.saveIfChanged(
                                        "starMainfooterredirect",
                                        cricketConfig.getCricketExpertFooterRedirect());
                            }

                        }
                    }

                    // Items are added whether or not their JSON produced a config.
                    fragment.matchItems.add(response.body().get(i));
                }
                // The adapter is notified once, after the whole list has been rebuilt, rather than
                // per item.
                fragment.matchAdapter.notifyDataSetChanged();
            }
            fragment.stopRefreshing(fragment.swipeRefresh);
        } catch (Exception e) {
            Log.e("onFailureasasas ", "" + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ArrayList<LiveLineMatch>> call, Throwable t) {
        // On failure matchItems is untouched, so the last successful list stays on screen.
        Log.e("onFailureasassggggggg ", "" + t.getMessage());
        fragment.stopRefreshing(fragment.swipeRefresh);
    }
}

/*
 * Handles the reply to the match-stats request that MatchStatsFragment starts, writing straight
 * into that fragment's public fields. On a successful reply it resets matchDetails, keeps only the
 * first stats entry, shows its name and builds the stat tabs, then picks between the main and
 * no-data layouts. Every path ends by hiding the progress dialog the fragment showed before
 * enqueuing.
 */
package app.cricket.ui;

import android.view.View;

import com.livescore.matchschedule.matchlive.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.cricket.model.MatchStatsResponse;

public class MatchDetailCallback implements Callback<MatchStatsResponse> {

    /**
     * Its views are looked up in onCreateView before the request is enqueued, so they are set when
     * a reply arrives.
     */
    public final MatchStatsFragment fragment;

    public MatchDetailCallback(MatchStatsFragment frag) {
        fragment = frag;
    }

    @Override
    public void onResponse(Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
        try {
            if (response.body().getSuccess()) {
                fragment.matchDetails = new ArrayList<>();
                if (response.body().getMatchStats().size() > 0) {
                    fragment.matchDetailText.setText(response.body().getMatchStats().get(0).getMatchName());
                    // Only the first entry is kept, so a reply with three entries still gives a
                    // one-element list; loadStatTabs reads get(0), so it must run after this add.
                    fragment.matchDetails.add(response.body().getMatchStats().get(0));
                    fragment.loadStatTabs();
                }
                // An empty stats list leaves matchDetails empty, which selects the no-data layout.
                if (fragment.matchDetails.size() > 0) {
                    fragment.mainLayout.setVisibility(View.VISIBLE);
                    fragment.noDataLayout.setVisibility(View.GONE);
                } else {
                    fragment.mainLayout.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                }
                fragment.hideProgressDialog();
            } else {
                // A reply with success false shows a toast but leaves both layouts as they were.
                fragment.showToast(fragment.activityContext, fragment.getString(R.string.api_error));
                fragment.hideProgressDialog();
            }
        } catch (Exception e) {
            // Any failure here, such as a reply with no body, shows the no-data layout.
            fragment.mainLayout.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.hideProgressDialog();
        }
    }

    @Override
    public void onFailure(Call<MatchStatsResponse> call, Throwable t) {
        fragment.hideProgressDialog();
        // Runs on transport failures such as a timeout or no connection.
        fragment.showToast(fragment.activityContext, fragment.activityContext.getString(R.string.inter_conn_weak));
    }
}

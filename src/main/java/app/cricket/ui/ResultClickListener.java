/*
 * Handles taps on the finished-match list. A tap only asks AdManager to load or show an
 * interstitial. When the ad is skipped or dismissed, the callback reads the tapped MatchItem from
 * ResultFragment.matches and starts HomeActivity with the match id, format, title and the "Result"
 * mode. Nothing happens at tap time, so the fragment and its list must still be in place when the
 * callback fires.
 */
package app.cricket.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.cricketlivescore.activities.HomeActivity;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.cricket.model.MatchItem;
import app.ui.RecyclerItemClickListener;

/**
 * Opens the detail screen for a tapped finished match, but only after the interstitial flow is
 * skipped or dismissed.
 */
public class ResultClickListener implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Kept so that the ad callbacks, which run after onItemClick has returned, can reach both the
     * hosting activity and the match list.
     */
    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Navigation happens only in the ad callbacks. Both branches build the same intent, so any
        // change must be made in both.
        AdManager.getInstance().loadOrShowInterstitial(fragment.getActivity(), false, new AdCallback() {
            @Override
            public void onAdSkipped() {
                Intent i = new Intent(fragment.getActivity(), HomeActivity.class);
                // The list is read when the callback fires, not at tap time, so position must
                // still be valid in ResultFragment.matches then.
                MatchItem item = (MatchItem) fragment.matches.get(position);
                // The id is sent as a string, and "Result" marks the screen as finished-match
                // mode.
                i.putExtra("MatchId", ""+item.getMatchId());
                i.putExtra("MatchType", "Result");
                i.putExtra("MatchT", item.getMatchType());
                // The title is joined to an empty string, so a null title reaches HomeActivity as
                // the text "null".
                i.putExtra("Match", ""+item.getTitle());
                fragment.startActivity(i);
            }

            @Override
            public void onAdDismissed() {
                Intent i = new Intent(fragment.getActivity(), HomeActivity.class);
                MatchItem item = (MatchItem) fragment.matches.get(position);
                i.putExtra("MatchId", ""+item.getMatchId());
                i.putExtra("MatchType", "Result");
                i.putExtra("MatchT", item.getMatchType());
                i.putExtra("Match", ""+item.getTitle());
                fragment.startActivity(i);
            }
        });


    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press starts no navigation and no ad; it only writes a log entry.
        Log.e("sfdsf", "");
    }


}

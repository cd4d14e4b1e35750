/*
 * On a click, asks the shared AdManager to show or load an interstitial for the adapter's
 * activity, then opens RecordPreviewActivity with the clicked record name under the extra key
 * record, whether the ad was skipped or dismissed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.cricketlivescore.activities.RecordCornerActivity;
import com.example.cricketlivescore.activities.RecordPreviewActivity;

import app.ads.AdCallback;
import app.ads.AdManager;

public class RecordCornerClickListener implements View.OnClickListener {
    public final RecordCornerActivity.RecordAdapter host;
    public final int position;
    /**
     * position is fixed when the listener is created, so it must still index names when the
     * callback runs.
     */
    public RecordCornerClickListener(RecordCornerActivity.RecordAdapter host, int position) {
        this.host=host;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance().loadOrShowInterstitial(host.activity, false, new AdCallback() {
            @Override
            public void onAdSkipped() {
                Intent intent = new Intent(host.activity, RecordPreviewActivity.class);
                intent.putExtra("record", host.names[position]);
                host.activity.startActivity(intent);
            }

            @Override
            public void onAdDismissed() {
                Intent intent = new Intent(host.activity, RecordPreviewActivity.class);
                intent.putExtra("record", host.names[position]);
                host.activity.startActivity(intent);
            }
        });
    }
}

/*
 * Each click re-checks the network; when connected it closes the dialog and starts fetchHomeData,
 * otherwise it dismisses and shows the same dialog again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.cricketlivescore.activities.SplashActivity;

public class SplashCheckClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;
    public SplashCheckClickListener(SplashActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        activity.isNetworkAvailable = activity.isNetworkConnected();
        if (activity.isNetworkAvailable) {
            dialog.dismiss();
            activity.fetchHomeData();
            return;
        }
        this.dialog.dismiss();
        this.dialog.show();
    }
}

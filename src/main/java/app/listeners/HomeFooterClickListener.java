/*
 * Sends footer taps to HomeActivity.openFooterLink, which opens the saved link only when one
 * exists.
 */
package app.listeners;

import android.view.View;

import com.example.cricketlivescore.activities.HomeActivity;

/**
 * Forwards every click, with the clicked view, to the activity's handler method.
 */
public class HomeFooterClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HomeFooterClickListener(HomeActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openFooterLink(view);
    }
}

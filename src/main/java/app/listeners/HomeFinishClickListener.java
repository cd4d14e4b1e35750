/*
 * Finishes the HomeActivity it holds on each click, closing that screen.
 */
package app.listeners;

import android.view.View;

import com.example.cricketlivescore.activities.HomeActivity;

public class HomeFinishClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HomeFinishClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

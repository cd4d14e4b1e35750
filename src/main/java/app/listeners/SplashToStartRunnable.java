/*
 * Opens StartActivity and then finishes the splash activity, so going back from StartActivity does
 * not return to the splash.
 */
package app.listeners;

import android.content.Intent;

import com.example.cricketlivescore.activities.SplashActivity;
import com.example.cricketlivescore.activities.StartActivity;

public class SplashToStartRunnable implements Runnable {
    public final SplashActivity activity;
    public SplashToStartRunnable(SplashActivity activity) {
        this.activity=activity;
    }
    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}

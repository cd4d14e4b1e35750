package app.cricket.ui;

import android.util.Log;

/**
 * Runs one refresh of LiveLineFragment and counts it in lastOverNo.
 */
public class RefreshRunnable implements Runnable {

    public final LiveLineFragment fragment;

    public RefreshRunnable(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // lastOverNo is incremented before the refresh, so a refresh that throws is still
            // counted.
            fragment.lastOverNo++;
            fragment.mInitResources();
        } catch (Exception e) {
            Log.d(LiveLineFragment.TAG, "");
        }
    }
}

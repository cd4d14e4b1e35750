package app.cricket.ui;

import android.util.Log;

/**
 * Runs one refresh of MatchesFragment and counts it.
 */
public class RefreshRunnable implements Runnable {

    public final MatchesFragment fragment;

    public RefreshRunnable(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MatchesFragment matchesFragment = this.fragment;
        try {
            // The count is incremented before the refresh, so a refresh that throws is still
            // counted.
            matchesFragment.refreshCount++;
            matchesFragment.refreshMatches();
        } catch (Exception e) {
            Log.d(MatchesFragment.TAG, "");
        }
    }
}

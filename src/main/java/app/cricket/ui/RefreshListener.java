package app.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Calls refreshMatches directly. Unlike RefreshRunnable, it neither counts the refresh nor catches
 * exceptions.
 */
public class RefreshListener implements SwipeRefreshLayout.h_2 {

    public final MatchesFragment fragment;

    public RefreshListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        MatchesFragment matchesFragment = this.fragment;
        matchesFragment.refreshMatches();
    }
}

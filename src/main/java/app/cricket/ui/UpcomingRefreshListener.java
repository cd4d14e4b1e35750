/*
 * Passes each SwipeRefreshLayout pull on to UpcomingMatchesFragment.loadUpcomingMatches; the
 * listener keeps the fragment for its whole lifetime.
 */
package app.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Each pull-to-refresh gesture reloads the upcoming matches of the given fragment.
 */
public class UpcomingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UpcomingMatchesFragment fragment;

    public UpcomingRefreshListener(UpcomingMatchesFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onRefresh() { fragment.loadUpcomingMatches(); }
}

/*
 * Pull-to-refresh listener bound to one LiveLineFragment. Each pull calls that fragment's
 * mInitResources, and the listener keeps no state of its own.
 */
package app.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Calls mInitResources directly. Unlike RefreshRunnable, it neither counts the refresh nor catches
 * exceptions.
 */
public class LiveLineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LiveLineFragment fragment;

    public LiveLineRefreshListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.mInitResources();
    }
}

/*
 * Pull-to-refresh listener bound to one PlayingXiFragment. Each pull calls that fragment's
 * loadPlayingXi, and the listener keeps no state of its own.
 */
package app.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

    /**
     * Pull-to-refresh on the Playing XI screen simply reloads it.
     */
    public class PlayingXiRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {
    public final PlayingXiFragment fragment;

    public PlayingXiRefreshListener(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadPlayingXi();
    }
}

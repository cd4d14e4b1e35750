/*
 * Bridges a swipe-to-refresh gesture to GroupFragment, so each pull calls refreshGroup on the
 * fragment passed at construction.
 */
package app.cricket.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final GroupFragment fragment;

    public GroupRefreshListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.refreshGroup();
    }
}

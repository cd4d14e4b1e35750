package app.cricket.ui;

import android.view.View;

/**
 * Forwards any click to onFragmentClick; the clicked view is ignored.
 */
public class FragmentClickListener implements View.OnClickListener {

    public final MatchesFragment fragment;

    public FragmentClickListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onFragmentClick();
    }
}

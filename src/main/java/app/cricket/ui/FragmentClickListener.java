package app.cricket.ui;

import android.view.View;

/**
 * Forwards any click to onSpeakerToggle; the clicked view is ignored.
 */
public class FragmentClickListener implements View.OnClickListener {

    public final LiveLineFragment fragment;

    public FragmentClickListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSpeakerToggle();
    }
}

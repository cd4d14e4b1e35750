/*
 * Lets the owning LiveLineFragment decide each touch on the view it is attached to; the listener
 * keeps no state beyond that fragment reference.
 */
package app.cricket.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to disallowInterceptMethod; its result decides consumption.
 */
public class ListTouchListener implements View.OnTouchListener {

    public final LiveLineFragment fragment;

    public ListTouchListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the touch, so the view's own onTouchEvent does not run for it.
        return this.fragment.disallowInterceptMethod();
    }
}

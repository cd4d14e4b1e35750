package app.cricket.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to allowInterceptMethod, whose return value decides whether the event is
 * consumed.
 */
public class ContentTouchListener implements View.OnTouchListener {

    public final LiveLineFragment fragment;

    public ContentTouchListener(LiveLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.fragment.allowInterceptMethod();
    }
}

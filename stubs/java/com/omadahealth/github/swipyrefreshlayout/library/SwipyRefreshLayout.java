// Stand-in for the swipe-from-bottom refresh layout (not served here): a FrameLayout around one
// list. When a touch gesture moves up by more than the touch slop while the child cannot scroll
// further down (!canScrollVertically(1)), it sets refreshing and calls the listener (g_2.a()) once
// for that gesture. It draws no spinner; refreshing and colorSchemeResources are only kept.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipyRefreshLayout extends FrameLayout {
    public g_2 listener;
    public boolean refreshing;
    public int[] colorSchemeResources;
    public final int touchSlop;
    public float downY;
    public boolean reported;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(g_2 listener) {
        this.listener = listener;
    }

    public void setColorSchemeResources(int... colorResIds) {
        this.colorSchemeResources = colorResIds;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Never intercepts, unlike the library, which takes over the gesture once a pull begins.
        return false;
    }

    /** Reached when the child does not take the gesture: keeps it, to see its moves. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View child = getChildAt(0);
                // Fires mid-move once past the touch slop; the library waits for release after a
                // longer pull.
                if (!reported && downY - ev.getY() > touchSlop && child != null && !child.canScrollVertically(1)) {
                    reported = true;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.a();
                    }
                }
                break;
        }
    }

    /** Told of a swipe up at the list's end. */
    public interface g_2 {
        void a();
    }
}

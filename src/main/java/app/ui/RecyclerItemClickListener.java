/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. The RecyclerView
 * offers each event to onInterceptTouchEvent, which feeds it to a GestureDetector. When the
 * detector reports a single tap up over a child view, the click is sent with that child's layout
 * position and the event is consumed. Long presses are handled inside the detector's callback,
 * which looks up the child itself. The object must be registered on the RecyclerView, for example
 * with addOnItemTouchListener, to receive events.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
        public void onItemLongClick(View view, int position);
    }

    public GestureDetector gestureDetector;
    public OnItemClickListener listener;
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Log.e("sdsd", "");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        Log.e("sdsd", "");
    }

    /**
     * The listener is stored in the field and also captured by the long-press callback, so both
     * paths report to the same object.
     */
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Report single taps so onInterceptTouchEvent dispatches the click.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
            @Override
            public void onLongPress(MotionEvent e) {
                // Coordinates come from the long-press event, so the child found is the one under
                // the finger when the press timed out.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(childView!=null){
                    // This reports the layout position, which can differ from the adapter position
                    // while layout updates are pending.
                    listener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuit order, the detector only sees events that land on a child while
        // a listener is set. It returns true only for a completed tap, and returning true then
        // intercepts that event from the RecyclerView.
        if(childView!=null && listener!=null && gestureDetector.onTouchEvent(e)){
            listener.onItemClick(childView, rv.getChildLayoutPosition(childView));
            return true;
        }
        // Returning false lets the RecyclerView scroll and dispatch the event to its children as
        // normal.
        return false;
    }

}

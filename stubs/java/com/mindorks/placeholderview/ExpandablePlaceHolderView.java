// Stand-in for the placeholder-view library's expandable list (not served here): a vertical
// LinearLayout; G0.h(item) appends item.getView(this) as its last child.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandablePlaceHolderView extends LinearLayout {
    public final Items G0 = new Items();

    public ExpandablePlaceHolderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** One entry of the list. */
    public interface Item {
        View getView(ViewGroup parent);
    }

    /** Adds the entries. */
    public class Items {
        public void h(Item item) {
            addView(item.getView(ExpandablePlaceHolderView.this));
        }
    }
}

/*
 * A pager for screens whose pages are switched only from code; both touch hooks answer false, one
 * so the pager never swipes itself and the other so it never takes touches from the pages.
 */
package com.example.cricketlivescore.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that takes no touch, so its page changes only through setCurrentItem (its tabs).
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Never intercepting leaves touches to the page's own children, such as lists and buttons.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}

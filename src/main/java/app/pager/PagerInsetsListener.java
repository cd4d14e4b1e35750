/*
 * Applies window insets to a ViewPager, giving every page child the same insets and then reporting
 * back, per side, the smallest amount any child left unconsumed. The view's own insets handling
 * runs first. One Rect is allocated with the listener and reused on every call.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager viewPager;
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.insetsRect = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat returnInsets = ViewCompat.onApplyWindowInsets(view, insets);
        // When the view's default handling has already consumed everything, the children are not
        // dispatched to at all.
        if (returnInsets.isConsumed()) {
            return returnInsets;
        }
        final Rect rect = insetsRect;
        rect.left = returnInsets.getSystemWindowInsetLeft();
        rect.top = returnInsets.getSystemWindowInsetTop();
        rect.right = returnInsets.getSystemWindowInsetRight();
        rect.bottom = returnInsets.getSystemWindowInsetBottom();
        final int childCount = viewPager.getChildCount();
        // Each child receives returnInsets, not what a previous sibling left, and the rect keeps
        // the per-side minimum; for example, left 48 with children returning 48 and 0 ends at 0.
        for (int i = 0; i < childCount; ++i) {
            WindowInsetsCompat newInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), returnInsets);
            rect.left = Math.min(newInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(newInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(newInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(newInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The result keeps the smallest remaining value per side, starting from the view's own
        // values when there are no children.
        returnInsets = returnInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
        return returnInsets;
    }
}

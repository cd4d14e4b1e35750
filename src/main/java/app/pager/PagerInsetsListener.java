package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.i.j.b0;
import b.i.j.l;
import b.i.j.r;

public class PagerInsetsListener implements l {

    public final ViewPager viewPager;
    public final Rect insetsRect;

    public PagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.insetsRect = new Rect();
    }

    @Override
    public b0 a(View view, b0 insets) {
        b0 returnInsets = r.z(view, insets);
        if (returnInsets.f()) {
            return returnInsets;
        }
        // insetsRect is reused on every call rather than allocating a new Rect.
        final Rect rect = insetsRect;
        rect.left = returnInsets.b();
        rect.top = returnInsets.d();
        rect.right = returnInsets.c();
        rect.bottom = returnInsets.a();
        // Each side starts from returnInsets and is lowered to the smallest value any child
        // reports. The result therefore never exceeds the incoming value on any side.
        final int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            b0 newInsets = r.e(viewPager.getChildAt(i), returnInsets);
            rect.left = Math.min(newInsets.b(), rect.left);
            rect.top = Math.min(newInsets.d(), rect.top);
            rect.right = Math.min(newInsets.c(), rect.right);
            rect.bottom = Math.min(newInsets.a(), rect.bottom);
        }
        returnInsets = returnInsets.g(rect.left, rect.top, rect.right, rect.bottom);
        return returnInsets;
    }
}

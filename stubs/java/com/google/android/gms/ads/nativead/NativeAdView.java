// Stand-in for the mobile ads SDK's native ad view (not served here): a FrameLayout that holds a
// native ad's views in layouts; AdManager hides it when no ad loads.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the mobile ads SDK's interstitial ad (not served here): a(...) loads one for an ad
// unit id (non-empty: loaded, empty: "No fill."), d(activity) shows it, which reports shown and then
// dismissed to the callback set by b(callback). Results are posted on the main looper.
package d.e.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.e.b.a.a.f_2;
import d.e.b.a.a.l;
import d.e.b.a.a.m;

public class a_2 {
    public l callback;

    /** Loads an interstitial and reports it to the load callback. */
    public static void a(Context context, final String adUnitId, f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.a(new m("No fill."));
            } else {
                loadCallback.b((Object) new a_2());
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(l callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then dismissed. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}

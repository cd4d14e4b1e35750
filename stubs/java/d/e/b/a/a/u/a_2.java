// Stand-in for the mobile ads SDK's app-open ad (not served here): created when the app-open
// loader (d.e.b.a.g.a.vr) succeeds; a(callback) sets its full-screen callback, b(activity) shows it,
// which reports shown and then dismissed, posted on the main looper. a_3 is the load callback.
package d.e.b.a.a.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.e.b.a.a.l;
import d.e.b.a.a.m;

public class a_2 {
    public l callback;

    /** Sets the full-screen content callback. */
    public void a(l callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then dismissed. */
    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }

    /** The app-open load callback: a(error) on a failed load, b(ad) with the loaded a_2. */
    public abstract static class a_3 {
        public void a(m error) {
        }

        public void b(Object ad) {
        }
    }
}

// Stand-in for the mobile ads SDK's app-open loader (not served here): n1 sets the orientation, K1
// the load callback, c0(request) loads (posted on the main looper): a non-empty ad unit id gives
// the callback a new app-open ad (b(ad)), an empty one "No fill." (a(error)).
package d.e.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import d.e.b.a.a.m;
import d.e.b.a.a.u.a_2;

public class vr {
    public final String adUnitId;
    public hq orientation;
    public kk callback;

    public vr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void n1(hq orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void K1(kk callback) throws RemoteException {
        this.callback = callback;
    }

    public void c0(kt request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.a.a(new m("No fill."));
            } else {
                callback.a.b(new a_2());
            }
        });
    }
}

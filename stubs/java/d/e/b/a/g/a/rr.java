// Stand-in for the mobile ads SDK's native loader builder (not served here): Q3 sets the native
// listener, e1 the ad listener, b() builds the loader. A request loads (posted on the main looper):
// a non-empty ad unit id reports a native ad to the native listener, an empty one "No fill." to
// the ad listener.
package d.e.b.a.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import d.e.b.a.a.a0.b_2;
import d.e.b.a.a.m;

public class rr extends ut {
    public final String adUnitId;
    public j80 nativeListener;
    public rp adListener;

    public rr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Q3(j80 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void e1(rp listener) throws RemoteException {
        this.adListener = listener;
    }

    public tt b() throws RemoteException {
        return new tt(this);
    }

    @Override
    public void a(kt request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.a.c(new m("No fill."));
                }
            } else if (nativeListener != null) {
                nativeListener.a.a(new b_2());
            }
        });
    }
}

// Stand-in for the mobile ads SDK's native loader creation call (not served here):
// d(context, false) gives the native loader builder (rr) for the ad unit id.
package d.e.b.a.g.a;

import android.content.Context;

public class uq {
    public final String adUnitId;

    public uq(yq client, Context context, String adUnitId, f50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public rr d(Context context, boolean remote) {
        return new rr(adUnitId);
    }
}

// Stand-in for the mobile ads SDK's app-open loader creation call (not served here):
// d(context, false) gives the app-open loader (vr) for the ad unit id.
package d.e.b.a.g.a;

import android.content.Context;

public class qq {
    public final String adUnitId;

    public qq(yq client, Context context, bq adSize, String adUnitId, f50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public vr d(Context context, boolean remote) {
        return new vr(adUnitId);
    }
}

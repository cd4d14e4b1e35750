// Stand-in for the mobile ads SDK's request converter (not served here): aq.a.a(context, request)
// gives the request in the form a loader's c0(...) takes; here that is the request itself.
package d.e.b.a.g.a;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public kt a(Context context, kt request) {
        return request;
    }
}

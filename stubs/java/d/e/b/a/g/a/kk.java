// Stand-in for the mobile ads SDK's app-open load callback wrapper (not served here): a is the
// app's load callback, b the ad unit id.
package d.e.b.a.g.a;

import d.e.b.a.a.u.a_2;

public class kk {
    public final a_2.a_3 a;
    public final String b;

    public kk(a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}

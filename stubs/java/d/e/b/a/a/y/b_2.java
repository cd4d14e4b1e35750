// Stand-in for the mobile ads SDK's interstitial load callback (not served here): a(error) on a
// failed load, b(ad) on a loaded one. The app overrides either b(Object) or b(a_2): the loader
// calls b(Object), which by default passes the ad on to b(a_2).
package d.e.b.a.a.y;

import d.e.b.a.a.m;

public abstract class b_2 {
    /** The load failed. */
    public void a(m error) {
    }

    /** An ad was loaded. */
    public void b(Object ad) {
        b((a_2) ad);
    }

    /** An ad was loaded. */
    public void b(a_2 ad) {
    }
}

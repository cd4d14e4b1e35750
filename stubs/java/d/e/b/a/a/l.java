// Stand-in for the mobile ads SDK's full-screen content callback (not served here): set on an
// interstitial or app-open ad; its show reports c() (shown) and then a() (dismissed).
package d.e.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad could not be shown. */
    public void b(a_2 error) {
    }

    /** The ad is showing. */
    public void c() {
    }
}

// Stand-in for the mobile ads SDK's ad-listener wrapper (not served here): a is the app's listener
// that a failed native load reports to.
package d.e.b.a.g.a;

import d.e.b.a.a.c_2;

public class rp {
    public final c_2 a;

    public rp(c_2 listener) {
        this.a = listener;
    }
}

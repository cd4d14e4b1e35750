// Stand-in for the mobile ads SDK's native-ad listener wrapper (not served here): a is the app's
// listener that a successful native load reports to.
package d.e.b.a.g.a;

import d.e.b.a.a.a0.b_2;

public class j80 {
    public final b_2.c_2 a;

    public j80(b_2.c_2 listener) {
        this.a = listener;
    }
}

// Stand-in for the mobile ads SDK's app-open orientation setting (not served here): a is the
// orientation (1 = portrait).
package d.e.b.a.g.a;

public class hq {
    public final int a;

    public hq(int orientation) {
        this.a = orientation;
    }
}

// Stand-in for the mobile ads SDK's ad loader end (not served here): a(request) receives each
// request of a built loader (tt). This base one loads nothing; the native loader builder (rr)
// loads.
package d.e.b.a.g.a;

public class ut {
    public void a(kt request) {
    }
}

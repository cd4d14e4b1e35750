// Stand-in for the mobile ads SDK's ad request and its builder a_2 (not served here): carries no
// options here.
package d.e.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}

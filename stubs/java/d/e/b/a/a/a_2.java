// Stand-in for the mobile ads SDK's ad error (not served here): carries the error message in b.
package d.e.b.a.a;

public class a_2 {
    /** The error message. */
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}

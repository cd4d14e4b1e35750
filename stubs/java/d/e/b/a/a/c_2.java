// Stand-in for the mobile ads SDK's ad listener (not served here): told c(error) when a native
// load fails.
package d.e.b.a.a;

public abstract class c_2 {
    /** The load failed. */
    public void c(m error) {
    }
}

// Stand-in for the image library's pooled-state verifier (not served here; the real one keeps its
// flag private): b_2.a is true while the object is in a pool, as FactoryPools sets it.
package d.c.a.s.k;

public abstract class d_2 {
    /** The verifier with its flag. */
    public static class b_2 extends d_2 {
        public volatile boolean a;
    }
}

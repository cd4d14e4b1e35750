// Stand-in for the remote config SDK's settings (not served here): a is the minimum fetch interval
// in seconds, set through the builder b_2.
package d.e.d.v;

import d.e.d.v.q.l;

public class o {
    public final long a;

    public o(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    /** The settings builder; a starts at the default interval. */
    public static class b_2 {
        public long a = l.a;
    }
}

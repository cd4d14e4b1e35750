// Stand-in for the remote config SDK's fetch handler (not served here): a is the default minimum
// fetch interval (12 hours, in seconds), e the executor of the fetch (the main looper), g the
// fetched values, i.c the applied settings ("minimum_fetch_interval_in_seconds"). The fetch step
// itself is d_2.
package d.e.d.v.q;

import java.util.concurrent.Executor;

import d.e.b.a.j.h_2;

public class l {
    public static final long a = 43200L;
    public final Executor e = h_2.MAIN;
    public final Values g = new Values();
    public final Metadata i = new Metadata();

    /** The fetch settings. */
    public static class Metadata {
        public final Values c = new Values();
    }
}

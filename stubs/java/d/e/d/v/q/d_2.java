// Stand-in for the remote config SDK's fetch step (not served here): replaces the fetch handler's
// fetched values (handler.g) with what the "server" answers now (d.e.d.v.j_2.serverValues(): the
// test's values or stubs/remote-config.properties); a missing file fails the fetch. The minimum
// interval is kept but not applied: this stand-in fetches every time (the app sets it to 0).
package d.e.d.v.q;

import java.util.Properties;

import d.e.b.a.j.h_2;
import d.e.d.v.j_2;

public class d_2 implements h_2.Continuation<Values, h_2<Values>> {
    public final l handler;
    public final long minimumFetchInterval;

    public d_2(l handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public h_2<Values> a(h_2<Values> stored) throws Exception {
        Properties server = j_2.serverValues();
        handler.g.values.clear();
        for (String key : server.stringPropertyNames()) {
            handler.g.values.put(key, server.getProperty(key));
        }
        return h_2.forResult(handler.g);
    }
}

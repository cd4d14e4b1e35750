// Stand-in for the remote config SDK's activation (not served here): makes the fetched values
// (f.g) the active ones (g.e) and gives true.
package d.e.d.v;

import d.e.b.a.j.h_2;

public class c_2 implements h_2.SuccessContinuation<Void, Boolean> {
    public final j_2 config;

    public c_2(j_2 config) {
        this.config = config;
    }

    @Override
    public h_2<Boolean> a(Void unused) {
        config.g.e.values.clear();
        config.g.e.values.putAll(config.f.g.values);
        return h_2.forResult(true);
    }
}

// Stand-in for the remote config SDK's fetch result step (not served here): b_2.a turns the
// fetched values into a task without a value.
package d.e.d.v;

import d.e.b.a.j.h_2;
import d.e.d.v.q.Values;

public class b_2 implements h_2.SuccessContinuation<Values, Void> {
    public static final b_2 a = new b_2();

    @Override
    public h_2<Void> a(Values fetched) {
        return h_2.forResult(null);
    }
}

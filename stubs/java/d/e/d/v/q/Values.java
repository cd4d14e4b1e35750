// Stand-in for the remote config SDK's stored values (not served here): one set of key -> value
// strings (fetched, active, default, or the fetch settings). b() gives a completed task of them.
package d.e.d.v.q;

import java.util.HashMap;
import java.util.Map;

import d.e.b.a.j.h_2;

public class Values {
    public final Map<String, String> values = new HashMap<>();

    public h_2<Values> b() {
        return h_2.forResult(this);
    }

    public long getLong(String key, long defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }
}

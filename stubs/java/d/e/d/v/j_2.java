// Stand-in for the remote config SDK's remote config (not served here). b is the executor of its
// tasks (the main looper), f the fetch handler, g the parameter handler with the active (g.e) and
// default (g.f) values. b(key) gives a string, a(key) a long: the active value, else the default,
// else "" / 0. A fetch (d.e.d.v.q.d_2) takes the "server's" values: the class path resource
// /remote-config.properties (stubs/remote-config.properties), read at fetch time.
// Test hook: j_2.setServerValues(Properties) makes the next fetches answer with those values;
// setServerValues(null) restores the file.
package d.e.d.v;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;

import d.e.b.a.j.h_2;
import d.e.d.v.q.l;
import d.e.d.v.q.m;

public class j_2 {
    public static Properties testValues;
    public final Executor b = h_2.MAIN;
    public final l f = new l();
    public final m g = new m();

    /** Replaces the server's values for the next fetches; null restores the file. */
    public static void setServerValues(Properties values) {
        testValues = values;
    }

    /** What the server answers a fetch with now. */
    public static Properties serverValues() throws IOException {
        if (testValues != null) {
            return testValues;
        }
        Properties file = new Properties();
        try (InputStream in = j_2.class.getResourceAsStream("/remote-config.properties")) {
            if (in == null) {
                throw new FileNotFoundException("/remote-config.properties");
            }
            file.load(in);
        }
        return file;
    }

    public String b(String key) {
        String value = m.d(g.e, key);
        if (value == null) {
            value = m.d(g.f, key);
        }
        if (value == null) {
            m.e(key, "String");
            return "";
        }
        return value;
    }

    /** A value that is no number counts as missing. */
    public long a(String key) {
        for (String value : new String[] {m.d(g.e, key), m.d(g.f, key)}) {
            if (value != null) {
                try {
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    // try the next one
                }
            }
        }
        m.e(key, "Long");
        return 0L;
    }
}

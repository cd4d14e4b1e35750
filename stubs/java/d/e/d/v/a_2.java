// Stand-in for the remote config SDK's "apply settings" call (not served here): stores the
// settings' minimum fetch interval in the fetch handler's settings (f.i.c).
package d.e.d.v;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    public final j_2 config;
    public final o settings;

    public a_2(j_2 config, o settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.i.c.values.put("minimum_fetch_interval_in_seconds", String.valueOf(settings.a));
        return null;
    }
}

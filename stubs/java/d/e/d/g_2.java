// Stand-in for the app SDK's default app (not served here): b() gives the one app, a() checks that
// it is usable (nothing to check here), g holds its components: g.a(p.class) is the remote-config
// component.
package d.e.d;

import d.e.d.v.p;

public class g_2 {
    public static g_2 instance;
    public final Components g = new Components();

    public static g_2 b() {
        // Created lazily here; the app SDK throws when never initialized.
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    public void a() {
    }

    /** The app's components. */
    public static class Components {
        public final p remoteConfig = new p();

        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}

// Stand-in for the mobile ads SDK's native ad loader (not served here): holds the request factory
// a, the context b and the built loader c that the app sends its request to
// (c.c0(a.a(b, request))).
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.g.a.aq;
import d.e.b.a.g.a.tt;

public class e_2 {
    public final aq a;
    public final Context b;
    public final tt c;

    public e_2(Context context, tt loader, aq requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}

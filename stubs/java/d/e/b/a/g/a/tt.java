// Stand-in for the mobile ads SDK's built ad loader (not served here): c0(request) passes the
// request on to its loader end a.
package d.e.b.a.g.a;

import android.os.RemoteException;

public class tt {
    public final ut a;

    public tt(ut loader) {
        this.a = loader;
    }

    public void c0(kt request) throws RemoteException {
        a.a(request);
    }
}

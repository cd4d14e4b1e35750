// Stand-in for the mobile ads SDK's built ad request (not served here): d holds the builder's test
// device ids.
package d.e.b.a.g.a;

import java.util.ArrayList;
import java.util.List;

public class kt {
    public final List<String> d;

    public kt(jt builder) {
        this.d = new ArrayList<>(builder.d);
    }
}

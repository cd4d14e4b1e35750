// Stand-in for the mobile ads SDK's request builder (not served here): d holds the test device ids.
package d.e.b.a.g.a;

import java.util.ArrayList;
import java.util.List;

public class jt {
    public final List<String> d = new ArrayList<>();
}

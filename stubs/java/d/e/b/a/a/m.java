// Stand-in for the mobile ads SDK's load error (not served here): the error a failed load reports,
// e.g. "No fill." for an empty ad unit id.
package d.e.b.a.a;

public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}

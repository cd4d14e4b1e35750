// Stand-in for the mobile ads SDK's ad size (not served here): m() is the size of an app-open ad.
package d.e.b.a.g.a;

public class bq {
    public static bq m() {
        return new bq();
    }
}

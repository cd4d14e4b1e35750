// Stand-in for the mobile ads SDK's native ad (not served here): what a native load hands to its
// listener c_2. It carries no assets here.
package d.e.b.a.a.a0;

public class b_2 {
    /** Told a(ad) when a native ad was loaded. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}

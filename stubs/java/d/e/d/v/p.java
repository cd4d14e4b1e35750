// Stand-in for the remote config SDK's component (not served here): c() gives the default remote
// config (j_2).
package d.e.d.v;

public class p {
    public final j_2 config = new j_2();

    public j_2 c() {
        return config;
    }
}

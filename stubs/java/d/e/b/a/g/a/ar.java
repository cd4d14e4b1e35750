// Stand-in for the mobile ads SDK's shared client holder (not served here): ar.a.c is the client API.
package d.e.b.a.g.a;

public class ar {
    public static final ar a = new ar();
    public final yq c = new yq();
}

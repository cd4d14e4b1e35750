// Stand-in for the mobile ads SDK's client API (not served here): the ad loaders are created
// through it (uq, qq); it has nothing to call here.
package d.e.b.a.g.a;

public class yq {
}

// Stand-in for the mobile ads SDK's mediation adapter creator (not served here): passed to the ad
// loaders; there are no adapters here.
package d.e.b.a.g.a;

public class f50 {
}

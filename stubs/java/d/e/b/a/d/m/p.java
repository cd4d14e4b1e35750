// Stand-in for the mobile ads SDK's argument checks (not served here): j(value, message) throws a
// NullPointerException with the message when value is null, else gives value back.
package d.e.b.a.d.m;

public class p {
    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

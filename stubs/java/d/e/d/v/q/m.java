// Stand-in for the remote config SDK's parameter handler (not served here): a / b are the patterns
// of a true / false value, e the active values, f the defaults. d(values, key) gives a value or
// null, b(values) a copy of all of them, e(key, type) logs that no value of that type exists, and
// a(key, values) tells the value listeners that key was read (there are none here).
package d.e.d.v.q;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class m {
    public static final Pattern a = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern b = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final Values e = new Values();
    public final Values f = new Values();

    public static String d(Values values, String key) {
        return values.values.get(key);
    }

    public static Map<String, String> b(Values values) {
        return new HashMap<>(values.values);
    }

    public static void e(String key, String type) {
        Log.w("RemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    public void a(String key, Map<String, String> values) {
    }
}

// Stand-in for the push notification SDK's entry class (not served here): keeps the log level g_4,
// the visual log level f, the context given to z(context) and the app id given to O(appId); it
// sends nothing.
package d.h;

import android.content.Context;

public class l3 {
    public static int g_4;
    public static int f;
    public static Context context;
    public static String appId;

    public static void z(Context context) {
        l3.context = context;
    }

    public static void O(String appId) {
        l3.appId = appId;
    }
}

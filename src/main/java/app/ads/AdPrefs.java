/*
 * Opens the app-private "ADS_PREFS" SharedPreferences plus an editor on it; AdManager reads ad IDs
 * and show gaps through prefs.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

}

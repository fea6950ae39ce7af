/*
 * Static reads and writes of the private "workapp_prefs" file, each taking a context and going
 * through its application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences, read and written through a context. */
public final class PrefUtils2 {
    private PrefUtils2() {
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context lets an activity or service context reach the same
        // file; the context must not be null.
        return context.getApplicationContext().getSharedPreferences("workapp_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Null when the key is absent.
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}

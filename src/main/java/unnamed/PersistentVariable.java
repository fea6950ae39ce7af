/*
 * Reads and writes boolean flags in one private SharedPreferences file, which is looked up through
 * the app context on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Values that the app keeps across starts. */
public final class PersistentVariable {
    static final String PREFS = "persistent_variable";

    private PersistentVariable() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        // A getBoolean right after this call already sees the new value, because apply() updates
        // the in-memory copy at once.
        prefs().edit().putBoolean(key, value).apply();
    }
}

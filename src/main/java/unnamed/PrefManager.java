/*
 * Keeps booleans in the private "pref_manager" file through one shared instance; prefs() looks the
 * file up on each call through the app context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's own preferences. */
public final class PrefManager {
    private static final PrefManager INSTANCE = new PrefManager();

    private PrefManager() {
    }

    public static PrefManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("pref_manager", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply() saves in the background, and a read right after already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}

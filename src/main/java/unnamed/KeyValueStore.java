package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's small key-value store, kept in the app's preferences. */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    private static SharedPreferences preferences() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    /** The value stored under the key, or 0. */
    public static long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}

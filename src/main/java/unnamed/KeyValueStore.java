/*
 * Reads and writes app settings in one private SharedPreferences file, "key_value_store", which
 * each call fetches again through AppContextHolder. Writes use apply, so later reads see them at
 * once while the disk write happens in the background. The group methods keep everything as text
 * under a "group.key" name, so a value written with putInt(group, key, value) is a string and
 * lives apart from the int that putInt(key, value) stores.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings.
 */
public class KeyValueStore {
    private static SharedPreferences prefs() {
        // AppContextHolder must hold a context before the first call; the same name and mode
        // return the same preferences each time.
        return AppContextHolder.getInstance().getContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The value stored under the key, or 0. */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // Null when nothing is stored under the key.
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }


    /** Stores a text under the key within the group. */
    public static void put(String group, String key, String value) {
        // Group "chat" and key "size" are stored under "chat.size"; dots inside names can make two
        // pairs meet, as ("a.b","c") and ("a","b.c") both give "a.b.c".
        putString(group + "." + key, value);
    }
    public static int getInt(String group, String key, int defaultValue) {
        String value = getString(group + "." + key);
        try {
            // The stored text must be a whole number: "42" gives 42, while "4.2", "" or a missing
            // key give the default.
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    public static void putInt(String group, String key, int value) {
        // Stored as text, so 42 is written as "42".
        put(group, key, String.valueOf(value));
    }

    /** The flag, false when never set. */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** The number stored under the key, or 0. */
    public static int getInt(String key) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // such as a string from the group methods.
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** The text stored under the key within the group, or the default. */
    public static String getString(String group, String key, String defaultValue) {
        String value = getString(group + "." + key);
        return value == null ? defaultValue : value;
    }
}

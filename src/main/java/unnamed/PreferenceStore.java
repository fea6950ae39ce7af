/*
 * Static reads and writes of the private "pref_store" file. The methods without a context reach it
 * through the app context that AppContextHolder holds, and the others through the context passed
 * in. Both paths use the same name, so they share one file and its values. Writes use apply(), so
 * they save in the background and later reads see them at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences.
 */
public class PreferenceStore {
    /**
     * Looks the file up on each call rather than holding it.
     */
    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("pref_store", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
    private PreferenceStore() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    /**
     * Null when the key is absent; getStringOrDefault lets the caller pick that default.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * 0 when the key is absent, so a stored 0 and no value look the same.
     */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Writes through the given context, or the app's when it is null. */
    public static void putBoolean(Context context, String key, boolean value) {
        // A null context falls back to the app's context; the Context reads below have no such
        // fallback.
        if (context == null) {
            putBoolean(key, value);
        } else {
            context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).getString(key, null);
    }

    /** The stored value of any type, or null. */
    public static Object getValue(Context context, String key) {
        // getAll() returns every entry, so this gives the value in the type it was stored with,
        // e.g. a Boolean for a key written by putBoolean, or null when the key is absent.
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).getAll().get(key);
    }

    /**
     * Reading a key stored with another type, such as a String, throws ClassCastException, as with
     * every typed get here.
     */
    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean getSharedBoolean(Context context, String key) {
        // False when the key is absent.
        return getBoolean(context, key, false);
    }

    public static void putSharedBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /**
     * The file itself, for reads or batched edits that the methods here do not offer.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE);
    }

    /**
     * Removes the key, so later reads return their defaults.
     */
    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static java.util.Set<String> getStringSet(Context context, String key, java.util.Set<String> defaultValue) {
        return context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).getStringSet(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences("pref_store", Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}

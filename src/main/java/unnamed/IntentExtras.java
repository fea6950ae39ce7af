/*
 * Static readers of an Intent's extras and of its data uri's query parameters; a null intent gives
 * the caller's default, or null. Only getSerializableExtra, getStringExtra and getParam catch
 * exceptions. The plain getters do not, so a malformed extra can still throw through them.
 */
package unnamed;

import android.content.Intent;

/** Reads an intent's extras. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static long getLong(Intent intent, String key, long defaultValue) {
        return intent == null ? defaultValue : intent.getLongExtra(key, defaultValue);
    }
    public static boolean getBoolean(android.content.Intent intent, String key, boolean defaultValue) {
        return intent == null ? defaultValue : intent.getBooleanExtra(key, defaultValue);
    }

    /**
     * Delegates to getBoolean, so both names give the same result.
     */
    public static boolean getBooleanExtra(android.content.Intent intent, String key, boolean defaultValue) {
        return getBoolean(intent, key, defaultValue);
    }
    public static int getInt(Intent intent, String key, int defaultValue) {
        return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    public static String getString(Intent intent, String key) {
        return intent == null ? null : intent.getStringExtra(key);
    }

    /**
     * Behaves the same as getInt.
     */
    public static int getIntExtra(android.content.Intent intent, String key, int defaultValue) {
        return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    public static java.io.Serializable getSerializable(Intent intent, String key) {
        return intent == null ? null : intent.getSerializableExtra(key);
    }

    public static java.io.Serializable getSerializableExtra(Intent intent, String key) {
        try {
            // A RuntimeException thrown while the extras are unparcelled reads as no value.
            return intent == null ? null : intent.getSerializableExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getStringExtra(Intent intent, String key) {
        try {
            return intent == null ? null : intent.getStringExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A query parameter of the intent's data uri. */
    public static String getParam(Intent intent, String name) {
        try {
            // The first getData() check keeps the second call from dereferencing null.
            return intent == null || intent.getData() == null ? null : intent.getData().getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}

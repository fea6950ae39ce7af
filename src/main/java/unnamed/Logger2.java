/*
 * Static helpers that write info and error lines to Android's Log. logParts joins its parts with
 * no separator and then logs them at info.
 */
package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class Logger2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logParts(String tag, String... parts) {
        log(tag, android.text.TextUtils.join("", parts));
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

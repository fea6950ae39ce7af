/*
 * Writes info and error lines to Logcat under the fixed tag MailSync, while warn takes its own tag
 * instead.
 */
package unnamed;

import android.util.Log;

/** The mail SDK's sync log. */
public final class SyncLogger {
    private static final String TAG = "MailSync";

    private SyncLogger() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

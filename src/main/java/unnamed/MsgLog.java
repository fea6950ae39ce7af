/*
 * Writes the search module's lines under the tag "search" at info, warn or error level.
 */
package unnamed;

import android.util.Log;

/** The search module's log, with format arguments. */
public final class MsgLog {
    static final String TAG = "search";

    private MsgLog() {
    }

    public static void log(String format, Object... args) {
        // With no arguments the format is logged verbatim, so a stray '%' cannot make
        // String.format throw.
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void e(String format, Object... args) {
        logError(format, args);
    }
}

package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class LogUtil2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** An info line: the message, then each of the values. */
    public static void i(String tag, String message, Object... values) {
        StringBuilder line = new StringBuilder(String.valueOf(message));
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i(tag, line.toString());
    }

    /** A log line of the message's pieces, joined. */
    public static void log(String tag, String message, Object... pieces) {
        i(tag, message, pieces);
    }
    public static void logError(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}

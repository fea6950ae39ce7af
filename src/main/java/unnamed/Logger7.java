/*
 * Writes lines to Android's Log at info or debug under the caller's tag, and log and info do the
 * same thing. String.valueOf turns a null message into "null".
 */
package unnamed;

import android.util.Log;

/** The flash-minutes module's log, written to the device log. */
public final class Logger7 {
    private Logger7() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

/*
 * Thin wrappers over Android's Log. Debug lines go under the given tag or "App", and errors go
 * under the given tag with or without a throwable. The format variant formats its arguments first
 * and logs the result at info under "DD".
 */
package unnamed;

import android.util.Log;

/**
 * Log helpers.
 */
public class LogUtils {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
    private LogUtils() {
    }

    public static void d(String line) {
        Log.d("App", line);
    }

    public static void d(String tag, String line) {
        Log.d(tag, line);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * String.format throws when the format does not match its arguments, so a bad format fails
     * here instead of logging.
     */
    public static void log(String format, Object... args) {
        Log.i("DD", String.format(format, args));
    }

    public static void log(String module, String source, String line) {
        android.util.Log.i(module, source + ": " + line);
    }
}

/*
 * Writes log lines to Android's Log at four levels, each joining its parts with single spaces.
 * error also passes a trailing Throwable part to Log.e as the cause, so its stack trace is logged.
 * The log-prefixed methods forward to these.
 */
package unnamed;

import android.util.Log;

/** The app's log: a tag and the message's parts, joined. */
public final class Logger4 {
    private Logger4() {
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        // Only the last part is checked. error(tag, "failed", e) logs "failed" plus e's text along
        // with e's trace, but a throwable in the middle is only joined as text.
        Throwable cause = parts.length > 0 && parts[parts.length - 1] instanceof Throwable
                ? (Throwable) parts[parts.length - 1] : null;
        Log.e(tag, join(parts), cause);
    }

    public static void log(String message) {
        Log.i("Logger4", message);
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A space goes before each part except the first, so the parts "a" and 1 give "a 1". A
            // null part shows as "null".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public static void warn(String tag, Object... parts) {
        Log.w(tag, join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void logError(String tag, String code, String reason) {
        // The " " part gets its own separators, so code "404" and reason "x" give "404   x" with
        // three spaces.
        error(tag, code, " ", reason);
    }

    public static void logWarn(String tag, String message) {
        warn(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logException(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void logError(String tag, Throwable throwable) {
        logException(tag, throwable);
    }

    public static void logWarning(String tag, Throwable throwable) {
        // warn takes no cause, so only the throwable's toString is logged, without a stack trace.
        warn(tag, throwable);
    }
}

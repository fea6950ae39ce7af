/*
 * Joins its parts and writes them under the tag "OneLive": info and debug go through log at info
 * level, and warn writes at warn level; error takes the caller's own tag.
 */
package unnamed;

import android.util.Log;

/** The live module's log: each call writes its parts, joined, to the Android log. */
public final class OneLiveLogger {
    private OneLiveLogger() {
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Parts are appended with no separator, and a null part prints as "null".
            builder.append(part);
        }
        Log.i("OneLive", builder.toString());
    }

    public static void warn(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.w("OneLive", builder.toString());
    }

    public static void info(Object... parts) {
        log(parts);
    }

    public static void debug(Object... parts) {
        log(parts);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

package unnamed;

import android.util.Log;

/** Writes a module's log line: the module, the place, then the parts of the message. */
public final class ImLogger {
    private ImLogger() {
    }

    public static void log(String module, String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        Log.i(module + "." + tag, line.toString());
    }

    public static void error(Object... parts) {
        Log.e("IM", ImLogger2.join(parts));
    }

    public static void warn(Object... parts) {
        Log.w("IM", ImLogger2.join(parts));
    }

    public static void info(Object... parts) {
        Log.i("IM", ImLogger2.join(parts));
    }

    public static void logConcat(Object... parts) {
        Log.i("IM", ImLogger2.join(parts));
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logParts(String tag, Object... parts) {
        Log.i(tag, ImLogger2.join(parts));
    }

    public static void debug(Object... parts) {
        Log.d("IM", ImLogger2.join(parts));
    }

    /** Writes the parts joined into one line under the tag. */
    public static void logJoined(String tag, Object... parts) {
        Log.i(tag, ImLogger2.join(parts));
    }

    public static void logDebug(String tag, String message) {
        d(tag, message);
    }

    /** Logs the parts, joined, under the first (the tag). */
    public static void logAll(String tag, String... parts) {
        logJoined(tag, (Object[]) parts);
    }
}

/*
 * Writes trace lines to the Android log, either at debug level under a tag or at info level with a
 * source in front.
 */
package unnamed;

import android.util.Log;

/** The trace log: a tag and the parts of a line. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(String tag, Object... parts) {
        Log.d(tag, ImLogger2.join(parts));
    }

    public static void log(String module, String source, Object... parts) {
        Log.i(module, source + ": " + ImLogger2.join(parts));
    }

    private static final TraceLogger INSTANCE = new TraceLogger();

    public static TraceLogger getInstance() {
        return INSTANCE;
    }

    public void trace(String event, String source) {
        // All three arguments are Strings, so Java picks the more specific (module, source, parts)
        // overload; this logs at info level as the source, ": " and the joined event.
        log("trace", source, event);
    }
}

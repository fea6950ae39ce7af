package unnamed;

import android.util.Log;

/** The trace log of a module's flow: a module tag, a source and the parts, joined. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(String module, String source, Object... parts) {
        Log.i(module, source + ": " + ImLogger2.join(parts));
    }
}

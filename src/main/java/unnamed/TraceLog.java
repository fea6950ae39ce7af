package unnamed;

import android.util.Log;

/**
 * The trace log: a module, an optional trace id, and the message.
 */
public class TraceLog {
    public static void log(String module, String traceId, String message) {
        Log.i(module, traceId == null ? message : traceId + " " + message);
    }
}

package unnamed;

import android.util.Log;

/** Logs a line of a module, under the tag when one is given. */
public final class ModuleLogger {
    private ModuleLogger() {
    }

    public static void log(String module, String tag, String message) {
        Log.i(tag == null ? module : module + "/" + tag, String.valueOf(message));
    }
}

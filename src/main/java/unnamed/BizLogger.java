package unnamed;

import android.util.Log;

/** The business log of a module. */
public final class BizLogger {
    private BizLogger() {
    }

    public static void info(String module, String tag, String line) {
        Log.i(module + "." + tag, line);
    }
}

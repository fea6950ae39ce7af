package unnamed;

import android.util.Log;

/** The conference module's log: each call writes its parts, joined, to the Android log. */
public final class ConfLogger {
    private static final String TAG = "Conf";

    private ConfLogger() {
    }

    public static void log(Object... parts) {
        Log.i(TAG, ImLogger2.join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, ImLogger2.join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, ImLogger2.join(parts));
    }

    public static void warn(Object... parts) {
        Log.w(TAG, ImLogger2.join(parts));
    }
}

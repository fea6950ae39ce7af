package unnamed;

import android.util.Log;

/** The app's general log: a tag and the parts, joined, written to the Android log. */
public final class DDLog {
    private DDLog() {
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, ImLogger2.join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, ImLogger2.join(parts));
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, ImLogger2.join(parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(tag, ImLogger2.join(parts));
    }
}

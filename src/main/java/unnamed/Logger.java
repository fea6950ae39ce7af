package unnamed;

import android.util.Log;

/** The mail SDK's log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String message) {
        Log.e("AlimeiSdk", message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}

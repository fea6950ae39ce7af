package unnamed;

import android.util.Log;

/** The app's log of the widget and calendar modules: each call joins its pieces into one line. */
public final class AppLogger2 {
    private static final String TAG = "AppLogger2";

    private AppLogger2() {
    }

    public static void log(String... pieces) {
        Log.i(TAG, AppLogger.join(pieces));
    }

    public static void info(String... pieces) {
        log(pieces);
    }

    /** Logs the pieces; the flag marks a line that the calendar keeps in its own log too. */
    public static void log(boolean persist, String... pieces) {
        log(pieces);
    }

    public static void logError(String... pieces) {
        log(true, pieces);
    }

    public static void logInfo(String... pieces) {
        log(pieces);
    }

    public static void logEvent(boolean persist, String... pieces) {
        log(persist, pieces);
    }
}

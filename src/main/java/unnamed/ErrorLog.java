package unnamed;

import android.util.Log;

/** Reports errors that the mail screens recover from. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String tag, Throwable error) {
        Log.e(tag, "recovered error", error);
    }

    /** Writes an error line of the given kind. */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

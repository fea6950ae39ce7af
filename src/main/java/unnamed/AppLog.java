package unnamed;

import android.util.Log;

/** The app's log. */
public final class AppLog {
    private AppLog() {
    }

    /** Info. */
    public static void i(String line) {
        Log.i("App", line);
    }

    /** Check failed. */
    public static void warn(String line) {
        Log.w("App", line);
    }
}

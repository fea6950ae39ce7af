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
}

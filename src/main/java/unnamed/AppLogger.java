package unnamed;

import android.util.Log;

/** The app's log: each call joins its pieces into one line. */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void info(String... pieces) {
        Log.i(TAG, join(pieces));
    }

    /** Logs an error; upload asks that the line also go to the uploaded log, which this build keeps locally. */
    public static void error(boolean upload, String... pieces) {
        Log.e(TAG, join(pieces));
    }

    static String join(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }
}

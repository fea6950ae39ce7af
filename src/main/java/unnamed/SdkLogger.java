package unnamed;

import android.util.Log;

/** The SDK modules' log: each call joins its pieces into one line. */
public final class SdkLogger {
    private static final String TAG = "SdkLogger";

    private SdkLogger() {
    }

    public static void info(String... pieces) {
        Log.i(TAG, AppLogger.join(pieces));
    }
}

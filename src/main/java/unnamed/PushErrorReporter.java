package unnamed;

import android.util.Log;

/**
 * The push SDK's error log.
 */
public class PushErrorReporter {
    public static void report(Throwable error) {
        Log.w("XMPush-", error);
    }

    /** Logs a message of the push SDK. */
    public static void log(String message) {
        Log.i("XMPush-", message);
    }
}

package unnamed;

import android.os.SystemClock;
import android.util.Log;

/** The start-up trace of the mail home: it ends when the list screen is set up. */
public final class StartupTraceHelper {
    private static final long STARTED = SystemClock.uptimeMillis();

    private StartupTraceHelper() {
    }

    public static void finishTrace() {
        Log.d("StartupTrace", "mail home ready after " + (SystemClock.uptimeMillis() - STARTED) + " ms");
    }
}

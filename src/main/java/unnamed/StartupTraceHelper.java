package unnamed;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/** The start-up trace of the mail home: it ends when the list screen is set up. */
public final class StartupTraceHelper {
    private static final long STARTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ? Process.getStartUptimeMillis() : SystemClock.uptimeMillis();

    private StartupTraceHelper() {
    }

    public static void finishTrace() {
        Log.d("StartupTrace", "mail home ready after " + (SystemClock.uptimeMillis() - STARTED) + " ms");
    }
}

package unnamed;

import android.util.Log;

/** The mail SDK's debug log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}

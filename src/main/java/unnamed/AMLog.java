package unnamed;

import android.util.Log;

/** The alarm manager's log, by module and tag. */
public final class AMLog {
    private AMLog() {
    }

    public static void log(String module, String tag, String message) {
        Log.w(module, tag + ": " + message);
    }
}

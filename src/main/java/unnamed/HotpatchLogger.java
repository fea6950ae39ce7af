package unnamed;

import android.util.Log;

/** The hot-patch log (tag "Hotpatch"). */
public final class HotpatchLogger {
    private HotpatchLogger() {
    }

    public static void log(String message) {
        Log.i("Hotpatch", message);
    }
}

package unnamed;

import android.util.Log;

/** The mutual translation's log: where a call failed, its error code and the reason. */
public final class MutualTranslateLogger {
    private MutualTranslateLogger() {
    }

    public static void logError(String where, int code, String reason) {
        Log.e("MutualTranslate", where + " " + code + " " + reason);
    }
}

package unnamed;

import android.util.Log;

/** The mail SDK's task log. */
public final class MailTaskLogger {
    private MailTaskLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}

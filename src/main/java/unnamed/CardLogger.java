package unnamed;

import android.util.Log;

/** The card store's log: a tag, then the pieces of the line. */
public final class CardLogger {
    private CardLogger() {
    }

    public static void log(String tag, String... pieces) {
        Log.i(tag, AppLogger.join(pieces));
    }
}

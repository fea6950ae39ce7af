package unnamed;

import android.util.Log;

/** The card store's monitor: counts by result code, and errors with their arguments. */
public final class CardMonitor {
    private static final CardMonitor INSTANCE = new CardMonitor();

    private CardMonitor() {
    }

    public static CardMonitor getInstance() {
        return INSTANCE;
    }

    public void commitCount(String code, int count) {
        Log.d("CardMonitor", code + " " + count);
    }

    public void reportError(Object args, int code, String message) {
        Log.w("CardMonitor", code + " " + message + " " + args);
    }
}

package unnamed;

import android.util.Log;

/** Reports an error of the card engine's setup, with its cause, to the log. */
public final class CardEngineErrorReporter {
    private CardEngineErrorReporter() {
    }

    public static void report(String message, Throwable cause) {
        Log.e("ErrorReporter", message, cause);
    }
}

package unnamed;

import android.content.Intent;

/** Reads intent extras without letting a bad extra throw. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** The string extra, or null when the intent is null or its extras can't be read. */
    public static String getStringExtraSafely(Intent intent, String name) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

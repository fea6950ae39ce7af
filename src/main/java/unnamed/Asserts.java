package unnamed;

import android.util.Log;

/** Reports a condition that should hold and does not; the caller goes on. */
public final class Asserts {
    private Asserts() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            Log.e("Asserts", message);
        }
    }
}

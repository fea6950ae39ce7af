package unnamed;

import android.util.Log;

/** The IM module's debug log. */
public final class ImGrayLogger {
    private ImGrayLogger() {
    }

    public static void d(String tag, String line) {
        Log.d(tag, line);
    }
}

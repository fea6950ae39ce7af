package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String line) {
        Log.d("App", line);
    }
}

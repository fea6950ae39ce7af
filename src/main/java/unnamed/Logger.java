package unnamed;

import android.util.Log;

/** The mail SDK's log. */
public final class Logger {
    private Logger() {
    }

    public static void e(String message) {
        Log.e("AlimeiSdk", message);
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.i("Live", builder.toString());
    }
}

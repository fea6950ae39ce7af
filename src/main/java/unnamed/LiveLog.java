package unnamed;

import android.util.Log;

/** The live stream's log: each call writes its parts, joined, to the Android log. */
public final class LiveLog {
    private static final String TAG = "LiveLog";

    private LiveLog() {
    }

    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }
}

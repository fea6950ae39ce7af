package unnamed;

import android.util.Log;

/** The IM module's log: each call writes its parts, joined, to the Android log. */
public final class ImLogger2 {
    private static final String TAG = "IM";

    private ImLogger2() {
    }

    static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (part != null) {
                    builder.append(part);
                }
            }
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.i(TAG, join(parts));
    }
}

package unnamed;

import android.util.Log;

/** The link-mic log: each call writes its parts, joined, to the Android log. */
public final class LinkMicLogger {
    private LinkMicLogger() {
    }

    public static void log(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        Log.i("LinkMic", builder.toString());
    }
}

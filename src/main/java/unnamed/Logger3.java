package unnamed;

import android.util.Log;

/** The conference module's flow log: a tag and the parts, joined. */
public final class Logger3 {
    private Logger3() {
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, ImLogger2.join(parts));
    }
}

package unnamed;

import android.util.Log;

/**
 * The share module's log: the tag, then the parts of the message.
 */
public class ShareLog {
    public static void log(String tag, Object... parts) {
        Log.i(tag, StringUtils2.concat(parts));
    }
}

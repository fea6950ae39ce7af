package unnamed;

import android.util.Log;

/**
 * A logger bound to one tag.
 */
public class TraceLogger2 {
    public final String tag;

    public TraceLogger2(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}

package unnamed;

import android.util.Log;

/** Text of a throwable, for logs. */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}

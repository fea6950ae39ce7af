package unnamed;

import android.os.Build;

/** What the phone's system offers. */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** Split screen came with API 24. */
    public static boolean isSplitScreenSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isMultiWindowSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}

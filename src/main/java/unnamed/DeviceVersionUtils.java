package unnamed;

import android.os.Build;

/** The system version checks. */
public final class DeviceVersionUtils {
    private DeviceVersionUtils() {
    }

    /** Android 8 (O) or later. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

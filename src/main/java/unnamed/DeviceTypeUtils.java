package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Kinds of device that some features leave out. */
public final class DeviceTypeUtils {
    private DeviceTypeUtils() {
    }

    /** A watch or a TV. */
    public static boolean isSpecialDevice() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK));
    }

    /** A device without a touch screen. */
    public static boolean isLimitedDevice() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}

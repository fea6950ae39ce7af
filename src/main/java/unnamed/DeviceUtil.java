/*
 * Answers device questions from the application context, the build constants and the package
 * manager's system features. Every check that needs the context returns false while the holder has
 * no context. The maker checks compare Build.MANUFACTURER, ignoring case; the Honor check also
 * compares Build.BRAND.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

/** What the device is and offers. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    private static Context context() {
        return AppContextHolder.getInstance().getContext();
    }

    /** A large screen counts as a tablet. */
    public static boolean isTablet() {
        Context context = context();
        // Masks out the screen-size bits: a large or extra-large layout passes, a small or normal
        // one does not.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFoldable() {
        Context context = context();
        // The hinge-angle sensor feature is only asked for on API 30 or later; earlier systems
        // return false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context != null
                && context.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle");
    }

    public static boolean isFreeformWindow() {
        Context context = context();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FREEFORM_WINDOW_MANAGEMENT);
    }

    /** Dragging between windows needs API 24. */
    public static boolean isFeatureSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** A low-RAM device runs restricted. */
    public static boolean isRestrictedDevice() {
        Context context = context();
        // A missing activity service leaves the result false rather than throwing.
        android.app.ActivityManager manager = context == null ? null
                : (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Gives the same result as isVivo.
     */
    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHonor() {
        // Matches when either the brand or the maker is Honor.
        return "honor".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLetv() {
        // Either of the two maker names matches.
        return "letv".equalsIgnoreCase(Build.MANUFACTURER) || "leeco".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The makers whose Android 8 systems stop background apps' notices unless the user allows them. */
    public static boolean isOreoAdaptDevice() {
        // True for an Oppo or Vivo maker, or when RomUtils reports a Huawei or Xiaomi system.
        return isOppo() || isVivo() || unnamed.RomUtils.isHuawei() || unnamed.RomUtils.isXiaomiRom();
    }
}

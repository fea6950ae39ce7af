package unnamed;

import android.os.Build;

/** The maker of the device. */
public final class VendorUtils {
    private VendorUtils() {
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

package unnamed;

import android.os.Build;

/** What the device supports: the float window needs no permission request below Android 6, link-mic (mcs) needs Android 7. */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    /** Devices from Android 6 on ask for the overlay permission. */
    public static boolean isSupportedDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMcsSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Windows over other apps need the user's permission (Android 6 on). */
    public static boolean needsOverlayPermission() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && !android.provider.Settings.canDrawOverlays(AppContextHolder.getInstance().getContext());
    }
}

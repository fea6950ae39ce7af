package unnamed;

import android.os.Build;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Which architectures' native libraries this device takes, and whether they are preloaded. */
public final class DynamicSoConfig {
    private DynamicSoConfig() {
    }

    private static boolean supports(String abi) {
        for (String supported : Build.SUPPORTED_ABIS) {
            if (supported.equals(abi)) {
                return true;
            }
        }
        return false;
    }

    /** The app runs 32-bit ARM code. */
    public static boolean isArmeabiEnabled() {
        return !ActivityUtils.is64Bit();
    }

    public static boolean isArm64Enabled() {
        return ActivityUtils.is64Bit();
    }

    /** The device can run 32-bit ARM code. */
    public static boolean isArmeabiAllowed() {
        return supports("armeabi-v7a") || supports("armeabi");
    }

    public static boolean isArm64Allowed() {
        return supports("arm64-v8a");
    }

    /** Preloading at start is on unless the configuration turns it off. */
    public static boolean isPreloadEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "dynamic_so_preload_android", true);
    }
}

package unnamed;

import android.os.Build;

/** What the phone's maker and system are. */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isXiaomiBrand() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isXiaomiRom() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /** The system's own version name (the build's display id). */
    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    /** Phones whose configuration changes need the fix: those of the makers listed in "general/conf_change_fix_makers". */
    public static boolean isConfChangeFixDevice() {
        String makers = com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getString("general", "conf_change_fix_makers", "");
        return StringListUtils.contains(makers, ",", Build.MANUFACTURER);
    }
}

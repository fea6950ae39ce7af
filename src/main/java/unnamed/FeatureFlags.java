package unnamed;

import com.taobao.monitor.impl.common.PageVisibleAlgorithm;

/**
 * Mutable static defaults: only A, E, F, G and O start enabled. A change affects only code that
 * reads a flag afterwards.
 */
public class FeatureFlags {

    public static boolean enableFeatureA = true;

    public static boolean enableFeatureB = false;

    public static boolean enableFeatureC = false;

    public static boolean enableFeatureD = false;

    public static boolean enableFeatureE = true;

    public static boolean enableFeatureF = true;

    public static boolean enableFeatureG = true;

    public static boolean enableFeatureH = false;

    public static boolean enableFeatureI = false;

    public static boolean enableFeatureJ = false;

    public static boolean enableFeatureK = false;

    // 可视检测算法
    public static PageVisibleAlgorithm pageVisibleAlgorithm = PageVisibleAlgorithm.CANVAS;

    public static boolean enableFeatureM = false;

    public static boolean enableFeatureN = false;

    public static boolean enableFeatureO = true;

    /** The preset filters come from the remote configuration (module "tele_conf"); off unless set. */
    public static boolean isFilterPresetEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "filter_preset", false);
    }

    /** The remote switch for resuming a recording from its float window; on unless the server turns it off. */
    public static boolean isAvailable() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", "float_window_resume", true);
    }

    /** The remote switch for the float window's pause button, with the caller's default. */
    public static boolean isEnabled(boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", "float_window_pause", defaultValue);
    }

    /** The remote switch for the minutes detail page's second config form. */
    public static boolean isDetailConfigV2Enabled() {
        return minutesSwitch("detail_config_v2", false);
    }

    /** The remote switch for asking the minutes detail with its screen recording. */
    public static boolean isScreenEnabled() {
        return minutesSwitch("detail_screen", true);
    }

    /** The remote switch for asking the minutes detail with its cloud meeting. */
    public static boolean isCloudMeetingEnabled() {
        return minutesSwitch("detail_cloud_meeting", true);
    }

    /** The remote switch for the documents linked to a minutes record. */
    public static boolean isRelativeLinkEnabled() {
        return minutesSwitch("relative_link", true);
    }

    private static boolean minutesSwitch(String key, boolean defaultValue) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", key, defaultValue);
    }

    /** Whether the minutes pages describe their icon buttons for screen readers. */
    public static boolean isAccessibilityEnabled() {
        return FlashMinutesFeatureFlags.isAccessibilityEnabled();
    }

    /** Whether the full-screen controller offers the speed button and the 15-second jumps. */
    public static boolean supportSpeedRate() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("flash_minutes", "speed_rate", true);
    }
}

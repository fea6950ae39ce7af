package unnamed;

/** The float window's remote switches, under the names the first float window reads them by. */
public final class FloatWindowFeatureFlags {
    private FloatWindowFeatureFlags() {
    }

    /** Resuming a recording from the float window. */
    public static boolean checkEnabled() {
        return FeatureFlags.isAvailable();
    }

    /** The float window's pause button, with the caller's default. */
    public static boolean isEnabled(boolean defaultValue) {
        return FeatureFlags.isEnabled(defaultValue);
    }

    /** Whether the lists tell a screen recording still in progress or converting before opening it. */
    public static boolean isEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "screen_record", true);
    }

    /** Reports that a user in no org reached a create button that stays closed to them. */
    public static void onNoOrgUser() {
        com.alibaba.doraemon.impl.statistics.ut.DoraemonUT.ctrlClicked("flashMinutesCreateDisabled", null);
    }
}

package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The workbench's remote switches. */
public final class OAConfig {
    private OAConfig() {
    }

    /** The loading animation with an error page after a delay (off unless switched on). */
    public static boolean isNewLoadingEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("oa", "new_loading", false);
    }

    /** How long the new loading waits for the org's page before it shows the error page. */
    public static long getErrorDelay() {
        return Long.parseLong(GaeaConfigInterface.getInstance().getString("oa", "error_delay_ms", "10000"));
    }

    public static boolean isUnreadCountDisabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("oa", "unread_count_disabled", false);
    }
}

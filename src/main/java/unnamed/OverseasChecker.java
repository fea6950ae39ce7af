package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether the overseas behaviour is switched on by the remote configuration.
 */
public class OverseasChecker {
    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("overseas", "enabled", false);
    }
    public static boolean isLocal() {
        return !isOverseas();
    }

    public static boolean isOverseas() {
        return isEnabled();
    }
}

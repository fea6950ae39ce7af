package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Device-specific workarounds, switched by the remote configuration.
 */
public class DeviceCheck {
    /** Whether an animation is started only when it has not started yet. */
    public static boolean isStartCheckEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("device_check", "start_check", true);
    }
}

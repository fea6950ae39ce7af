package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The IM module's environment: whether its switches are forced on (a test environment's setting "im/force_switches"). */
public final class ImEnvironment {
    private ImEnvironment() {
    }

    public static boolean isForceEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "force_switches", false);
    }
}

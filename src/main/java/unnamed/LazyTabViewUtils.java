package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Whether the control panel adds its lazily filled tab area (remote switch "lazy_tab_view"), in a meeting. */
public final class LazyTabViewUtils {
    private LazyTabViewUtils() {
    }

    public static boolean isEnabled(IConfSession session) {
        return session != null && GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "lazy_tab_view", false);
    }
}

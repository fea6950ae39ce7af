package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Settings of the meeting screen from the remote configuration (module "tele_conf"). */
public final class ConfSettings {
    private ConfSettings() {
    }

    /** A one-to-one meeting shows the other's picture large and the user's small (picture in picture). */
    public static boolean isPipLayoutEnabled(IConfSession session) {
        return session != null && GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "pip_layout", false);
    }
}

package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Features of a running meeting from the remote configuration (module "tele_conf"), off unless set. */
public final class ConfFeatureChecker {
    private ConfFeatureChecker() {
    }

    /** The shared-content view (annotation, language bar) of the meeting. */
    public static boolean isMcsEnabled(IConfSession session) {
        return session != null && GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "mcs_view", false);
    }

    /** The live stream's layout follows the live manager as one of its sources. */
    public static boolean isLiveHolderEnabled(IConfSession session) {
        return session != null && GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "live_holder", false);
    }
}

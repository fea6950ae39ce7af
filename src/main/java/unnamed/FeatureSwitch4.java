package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches, as the remote configuration hands them down under "feature_switch"; off unless set. */
public final class FeatureSwitch4 {
    private FeatureSwitch4() {
    }

    /** Whether the wallet feature is on for every user, so that its plugin group needs no realm switch. */
    public static boolean isWalletFeatureOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", "wallet", false);
    }
}

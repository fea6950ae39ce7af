package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the meeting's live stream, from the remote configuration; off unless set. */
public final class LiveFeatureConfig {
    private LiveFeatureConfig() {
    }

    /** The live stream names the org that streams it. */
    public static boolean isOrgNameVisible() {
        return GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "live_show_org_name", false);
    }
}

package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The conference features that the remote configuration (module "tele_conf") turns on; off unless set. */
public final class FeatureControlHelper {
    private FeatureControlHelper() {
    }

    /** Pushed notices show in the meeting's tips area rather than as a tooltip. */
    public static boolean isConfPushRemindEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "conf_push_remind", false);
    }

    /** The tips' buttons run their actions. */
    public static boolean isRemindActionEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "remind_action", false);
    }
}

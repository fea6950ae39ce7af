package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the card features follow the remote configuration's switches (module "im"); on unless set off. */
public final class ConfigSwitchApplier {
    private ConfigSwitchApplier() {
    }

    public static boolean isSwitchOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "card_config_switch", true);
    }
}

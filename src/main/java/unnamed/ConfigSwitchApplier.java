package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the card platform is switched on (module "im" of the remote configuration); on unless set off. */
public final class ConfigSwitchApplier {
    private ConfigSwitchApplier() {
    }

    public static boolean isSwitchOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "card_platform_switch", true);
    }
}

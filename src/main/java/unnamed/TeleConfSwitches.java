package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the meeting's menus, from the remote configuration (module "tele_conf"); off unless set. */
public final class TeleConfSwitches {
    private TeleConfSwitches() {
    }

    /** The share menu tells by its title whether the user shares (stop, restart) rather than always "share". */
    public static boolean isShareMenuStateEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, "share_menu_state", false);
    }
}

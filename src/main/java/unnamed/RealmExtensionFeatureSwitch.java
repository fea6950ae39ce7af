package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Feature switches, as the remote configuration hands them down under "feature_switch"; off unless set. */
public final class RealmExtensionFeatureSwitch {
    private RealmExtensionFeatureSwitch() {
    }

    /** Whether the wallet feature is on for every user, so that its plugin group needs no realm switch. */
    public static boolean isWalletFeatureOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", "wallet", false);
    }

    /** Whether the realm's extension apps show their icon font. */
    public static boolean isExtensionIconfontOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", "realm_extension_iconfont", false);
    }

    /** Whether the realm's configured apps (type 0) carry their config into the extension point. */
    public static boolean isExtensionConfigAppOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", "realm_extension_config_app", false);
    }

    /** Whether the home page's toolbar menus go to the message toolbar's point. */
    public static boolean isToolbarMsgMenusOn() {
        return GaeaConfigInterface.getInstance().getBooleanValue("feature_switch", "realm_extension_toolbar_msg_menus", false);
    }
}

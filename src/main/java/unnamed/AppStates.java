package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** What the live module of this app supports, as the remote configuration ("live") says; off unless set. */
public final class AppStates {
    private AppStates() {
    }

    public static boolean isLiveRoomUpgradeSupported() {
        return GaeaConfigInterface.getInstance().getBooleanValue("live", "live_room_upgrade_supported", false);
    }

    public static boolean isCommerceSupported() {
        return GaeaConfigInterface.getInstance().getBooleanValue("live", "commerce_supported", false);
    }
}

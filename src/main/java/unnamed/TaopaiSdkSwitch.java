package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Whether the camera of the upgraded shooting SDK is in use (setting "general"/"taopai_sdk_upgraded"). */
public final class TaopaiSdkSwitch {
    private TaopaiSdkSwitch() {
    }

    public static boolean isUpgraded() {
        return GaeaConfigInterface.getInstance().getBooleanValue("general", "taopai_sdk_upgraded", false);
    }
}

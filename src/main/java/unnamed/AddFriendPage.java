package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Sign-in and contact page switches, as the remote configuration hands them down under "login".
 */
public class AddFriendPage {
    public static boolean isV2Enabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("login", "add_friend_v2", false);
    }
}

package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether users outside an organization may share, as the remote configuration hands it down.
 */
public class ShareFeature {
    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("share", "personal_share_enabled", false);
    }
}

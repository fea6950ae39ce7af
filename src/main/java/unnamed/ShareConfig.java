package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether the share entry is shown, as the remote configuration hands it down under "share".
 */
public class ShareConfig {
    public static boolean isEntryEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("share", "entry_enabled", true);
    }
}

package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Whether shared links carry media ids turned into HTTP links; on unless switched off.
 */
public class MediaIdSwitch {
    public static boolean isEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("share", "media_id_convert", true);
    }
}

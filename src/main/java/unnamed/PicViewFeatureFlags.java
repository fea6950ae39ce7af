package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Remote switches of the picture viewer. */
public final class PicViewFeatureFlags {
    private PicViewFeatureFlags() {
    }

    /** Whether the viewer checks its pictures' messages for recalls (on unless the switch is off). */
    public static boolean isRecallCheckEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "pic_view_recall_check", true);
    }
}

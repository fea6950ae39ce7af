package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The Ding module's switches, as the server's config turns them on. */
public final class DingFeatureSwitch {
    private DingFeatureSwitch() {
    }

    /** Whether reminder windows take the new style (sender, group and a close button). */
    public static boolean isNewStyle() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ding", "notification_window_new_style", false);
    }
}

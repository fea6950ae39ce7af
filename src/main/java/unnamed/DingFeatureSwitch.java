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

    /** The newer floating cards (white and blue buttons, a close mark), switch "float_v2_style". */
    public static boolean isV2StyleEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ding", "float_v2_style", false);
    }

    /** A DING sent by an app shows the app's name and icon in its header, switch "float_app_header". */
    public static boolean isAppHeaderEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ding", "float_app_header", false);
    }

    /** A DING's card offers "remind later" and "mark read" instead of the quick reply, switch "float_fast_reply". */
    public static boolean isFastReplyEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ding", "float_fast_reply", false);
    }

    /** A DING's own buttons replace the card's, switch "float_action_list". */
    public static boolean isActionListEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("ding", "float_action_list", false);
    }
}

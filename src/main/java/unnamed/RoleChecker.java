package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** What the user's place in a meeting allows. */
public final class RoleChecker {
    private RoleChecker() {
    }

    /** The echo cancellation follows the user's own mic, so it is adjusted where the user is a member. */
    public static boolean shouldAutoAdjustAec(IConfSession session) {
        return session != null && session.getSelf() != null;
    }

    /** The leave button in the new style: its colour tells a plain meeting from a group one. */
    public static boolean isNewExitStyle() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "new_exit_style", false);
    }

    /** Invites go through the host controls (the meeting's business type asks for it), not the session. */
    public static boolean check(IConfSession session) {
        return session != null && session.getConfBizDelegate() != null;
    }

    /** The meeting's waiting room is offered (remote configuration "tele_conf/waiting_room"). */
    public static boolean isWaitingRoomSupported() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "waiting_room", false);
    }

    /** The cloud recording starts in the layout that the user picks (remote configuration "tele_conf/cloud_record_layout"). */
    public static boolean shouldUseCloudRecordManager(IConfSession session) {
        return session != null && com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue(ConfFeatureSwitch.MODULE, "cloud_record_layout", false);
    }
}

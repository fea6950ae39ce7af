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
    public static boolean isStandalone() { return false; }
    public static boolean isReplayMode() { return false; }
    public static boolean useNewLiveFlow() {
        return LiveFeatures.isLiveGrayOpen("use_new_live_flow_android");
    }

    public static boolean useNewPlayerFlow() {
        return LiveFeatures.isLiveGrayOpen("use_new_player_flow_android");
    }

    public static boolean enableLiveDestroyEvent() {
        return LiveFeatures.isLiveGrayOpen("enable_live_destroy_event_android");
    }
    public static boolean enableMuteUser() {
        return LiveFeatures.isLiveGrayOpen("enable_mute_user_android");
    }
    public static boolean isSubscribeForced() {
        return LiveFeatures.isLiveGrayOpen("live_subscribe_forced_android");
    }
    public static boolean isEnabled() {
        return LiveFeatures.isLiveGrayOpen("live_session_enter_params_android");
    }

    /** The T+ mode: the chat's live shows in its own half view. */
    public static boolean isTPlus() {
        return LiveFeatures.isLiveGrayOpen("enable_tplus_android");
    }

    /** The app is active while one of its activities is started. */
    public static boolean isActive() {
        return ActivityStack.getTopActivity() != null;
    }

    public static boolean isLiveSceneEnabled() {
        return LiveFeatures.isLiveGrayOpen("enable_live_scene_android");
    }

    public static boolean isNewLiveFlow() {
        return useNewLiveFlow();
    }

    /** The device is a tablet (its smallest side is 600 dp or more). */
    public static boolean isTablet() {
        return AppContextHolder.getInstance().getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The anchor's page shows the live's dynamic messages. */
    public static boolean isDynamicMessageEnabled() {
        return LiveFeatures.isLiveGrayOpen("enable_anchor_dynamic_message");
    }

    /** One live at a time: the feed holds the live it was opened with. */
    public static boolean isSingleLiveMode() {
        return LiveFeatures.isLiveGrayOpen("enable_single_live_mode_android");
    }

    /** The app is in the foreground: one of its activities is shown. */
    public static boolean isForeground() {
        return isActive();
    }

    /** A scene view keeps the player's content in its parent when it shows. */
    public static boolean isKeepContentParentEnabled() {
        return LiveFeatures.isLiveGrayOpen("keep_content_parent_android");
    }

    /** A switch of the live module's remote configuration. */
    public static boolean isSwitchOn(String key) {
        return LiveFeatures.isLiveGrayOpen(key);
    }

    /** Whether a room's pinned comment shows on top of its comment list. */
    public static boolean isTopCommentEnabled() {
        return LiveFeatures.isLiveGrayOpenDefaultOn("enable_top_comment_android");
    }

    public static boolean isTabletDevice() {
        return isTablet();
    }

    /** The room shows its dynamic messages (who entered). */
    public static boolean isDynamicMsgEnabled() {
        return isDynamicMessageEnabled();
    }

    /** The room's title keeps its compact (portrait) layout in every orientation. */
    public static boolean isCompactLayout() {
        return LiveFeatures.isLiveGrayOpen("live_room_compact_layout_android");
    }

    /** The room plays the praise burst over the video. */
    public static boolean isTouchFeatureEnabled() {
        return LiveFeatures.isLiveGrayOpen("live_room_praise_boom_android");
    }
}

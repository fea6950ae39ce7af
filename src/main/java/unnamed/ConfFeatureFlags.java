package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the conference module's features, from the remote configuration (module "tele_conf"); off unless set. */
public final class ConfFeatureFlags {
    private ConfFeatureFlags() {
    }

    private static boolean isOn(String key) {
        return GaeaConfigInterface.getInstance().getBooleanValue(ConfFeatureSwitch.MODULE, key, false);
    }

    /** Pushed pop-ups in the commercial style (an action sheet), and their server actions. */
    public static boolean isCommercialAlertEnabled() {
        return isOn("commercial_alert");
    }

    /** A pop-up's button may open the next pop-up of the push. */
    public static boolean isPopUpChainEnabled() {
        return isOn("pop_up_chain");
    }

    /** A muted attendee who asks to speak while the meeting page is minimized or away is told to open it. */
    public static boolean isEnabled() {
        return isOn("apply_unmute_open_page_notice");
    }

    /** Half-fold layouts on every foldable device of Android 11 and later, not only the known models. */
    public static boolean isFoldDeviceLimitRemoved() {
        return isOn("remove_fold_device_limit");
    }

    /** The live stream's new flow: start and stop errors are shown to the user. */
    public static boolean isNewLiveFlowEnabled() {
        return isOn("new_live_flow");
    }

    /** The picker of a meeting's members offers the meeting's conversation first. */
    public static boolean isFeatureOn() {
        return isOn("invite_from_conversation");
    }

    /** The camera switch follows only the panel's own picture, not the large screen. */
    public static boolean fixCameraReverseButtonVisibility() {
        return isOn("fix_camera_reverse_button_visibility");
    }

    /** The camera switch reads the camera state from the picture's member, not the meeting. */
    public static boolean fixCamReverseBtn0727() {
        return isOn("fix_cam_reverse_btn_0727");
    }

    /** The call page draws an opaque window. */
    public static boolean isOpaqueWindowEnabled() {
        return isOn("audio_opaque_window");
    }

    /** The call page shows the extension views of its title and content. */
    public static boolean isExtensionViewEnabled() {
        return isOn("audio_extension_view");
    }

    /** The meeting screen's decor panels switch at once (a synchronous commit). */
    public static boolean isSyncCommitEnabled() {
        return isOn("decor_sync_commit");
    }

    /** The meeting header ignores member state changes. */
    public static boolean shouldSkipMemberUpdates() {
        return isOn("header_skip_member_updates");
    }

    /** The meeting header tells when a member goes to or comes back from the phone. */
    public static boolean isMemberStateHintEnabled() {
        return isOn("header_member_state_hint");
    }

    /** The meeting screen's large layout (the title bar's alternate left button). */
    public static boolean isLargeLayoutEnabled() {
        return isOn("large_layout");
    }

    /** The local-focus title bar hands its widgets the large screen's picture. */
    public static boolean isCameraReverseButtonFixEnabled() {
        return isOn("camera_reverse_button_fix");
    }

    /** The control bar is updated again when the screen's width changes, not only its orientation. */
    public static boolean isFixUpdateTabOnWidthChange() {
        return isOn("fix_update_tab_on_width_change");
    }

    /** The control panel's bar of the tab menu (MoziVideoConfBottomControlBarV2). */
    public static boolean isOptTabMenuControl() {
        return isOn("opt_tab_menu_control");
    }

    /** The control panel follows the pad's own layout (and not the pad layout tuning). */
    public static boolean isAdapterPadLayout() {
        return isOn("adapter_pad_layout");
    }

    /** The control bar pauses while the keyboard covers it. */
    public static boolean isTabSyncEnabled() {
        return isOn("tab_sync");
    }

    /** The top panel shows the minutes recorder's badge. */
    public static boolean isRecorderViewEnabled() {
        return isOn("recorder_view");
    }

    /** The top panel takes the meeting when its view is made (the V2 session), so its camera switch has it at once. */
    public static boolean isV2SessionEnabled() {
        return isOn("v2_session");
    }

    /** The top panel shows the speaker's gallery, which full screen hides. */
    public static boolean isGalleryEnabled() {
        return isOn("gallery");
    }

    /** The running meeting keeps the screen in portrait. */
    public static boolean isPortraitLockEnabled() {
        return isOn("portrait_lock");
    }

    /** The running meeting resyncs after the network drops. */
    public static boolean isLargeScreenFeature() {
        return isOn("large_screen_feature");
    }

    /** The running meeting's grid opens without the slide animation. */
    public static boolean isCustomAnimationsEnabled() {
        return isOn("custom_animations");
    }

    /** The running meeting shows no header of who speaks. */
    public static boolean isHideSpeakingTipsEnabled() {
        return isOn("hide_speaking_tips");
    }

    /** The running meeting hides its controls after a while untouched. */
    public static boolean isAutoHideControlsEnabled() {
        return isOn("auto_hide_controls");
    }

    /** Participants are counted by who is in the meeting (ParticipantCounter). */
    public static boolean isNewMemberCountEnabled() {
        return isOn("new_member_count");
    }

    /** The live status comes from the meeting's info, not a query. */
    public static boolean isLiveStatusQueryEnabled() {
        return isOn("live_status_query");
    }

    /** The large screen replaces the content at once (a synchronous commit). */
    public static boolean isCommitNowEnabled() {
        return isOn("commit_now");
    }

    /** The member sheet's share entry follows its container's "shareToChatEnable" slot. */
    public static boolean isShareEntryConfigurable() {
        return isOn("share_entry_configurable");
    }

    /** The member sheet shows no "unmute all". */
    public static boolean isUnmuteAllHidden() {
        return isOn("hide_unmute_all");
    }

    /** The cloud recording's tooltip is made again before each show. */
    public static boolean isCloudRecordTipEnabled() {
        return isOn("cloud_record_tip");
    }
}

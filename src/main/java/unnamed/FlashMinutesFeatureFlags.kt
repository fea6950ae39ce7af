package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** The minutes' remote feature switches (remote configuration "flash_minutes"). */
object FlashMinutesFeatureFlags {
    /** Whether a link is deleted through the second form of the call, which answers with no list. */
    @JvmStatic
    fun isLinkV2Enabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "link_v2", false)

    /** Whether the pages describe their icon buttons for screen readers. */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "accessibility", true)

    /** Whether the transcript asks the reader to rate it. */
    @JvmStatic
    fun isFeedbackEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "feedback", true)

    /** Whether the player offers to skip the blank stretches of the audio. */
    @JvmStatic
    fun isSkipBlankEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "skip_blank", true)

    /** Whether the player lays its panels out for tablets and unfolded screens. */
    @JvmStatic
    fun isLargeScreenAdaptEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "large_screen_adapt", true)

    /** Whether an uploaded audio plays in the audio form of the player. */
    @JvmStatic
    fun isAudioPlayerEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "audio_player", true)

    @JvmStatic
    fun isPlayerV3Enabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "player_v3", true)

    @JvmStatic
    fun isPlayerV2Enabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "player_v2", false)

    /** Whether an uploaded audio plays in the audio form of the V2 player. */
    @JvmStatic
    fun isAudioModeEnabled(): Boolean = isAudioPlayerEnabled()

    /** Whether the controller panel offers the speed and skip-blank sheet instead of cycling speeds. */
    @JvmStatic
    fun isChooseSpeedDialogEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "choose_speed_dialog", true)

    /** Whether play asks for the network first. */
    @JvmStatic
    fun isPlayNetworkCheckEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "play_network_check", true)

    /** Whether a business object's minutes list offers uploading and asks the server for its running recordings. */
    @JvmStatic
    fun isEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "offline_upload", true)
    /** Whether a foldable screen opens the detail page's fold-screen form. */
    @JvmStatic
    fun isFoldScreenEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "fold_screen", true)

    /** Whether the detail page keeps its multi-video player to leave full screen on back. */
    @JvmStatic
    fun isMultiVideoEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "multi_video", true)

    /** Whether a live replay's player goes to full screen in the page's own orientation. */
    @JvmStatic
    fun isLiveFullScreenEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "live_full_screen", true)

    /** Whether the detail page shows the summary and chapter tabs. */
    @JvmStatic
    fun isIntelligentEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "intelligent", true)

    /** Whether an audio record gets the audio tabs (transcript, summary, links, notes). */
    @JvmStatic
    fun isAudioTabEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "audio_tab", true)

    /** Whether the recording page keeps quiet about recording without a network. */
    @JvmStatic
    fun isOfflineAlertDisabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "offline_alert_disabled", false)
}

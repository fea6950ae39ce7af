package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** The V1 minutes player's remote switches (remote configuration "flash_minutes"). */
object PlayerFeatureSwitch {
    /** Whether the player's state and progress go through the player hub (VideoPlayerExposure). */
    @JvmStatic
    fun isExposureEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "player_exposure", true)

    /** Whether buffering without network pauses the player as on its first start. */
    @JvmStatic
    fun isPauseOnNoNetworkEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "pause_on_no_network", true)
}

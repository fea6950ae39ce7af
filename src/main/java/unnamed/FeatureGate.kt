package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** The remote switch for the minutes player's own full screen, told to the detail page by broadcast. */
class FeatureGate private constructor() {
    fun isEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "player_full_screen", true)

    companion object {
        @JvmStatic
        val instance = FeatureGate()
    }
}

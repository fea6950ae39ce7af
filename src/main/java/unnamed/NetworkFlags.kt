package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** Whether the player treats buffering on a mobile network as a pause of its own. */
object NetworkFlags {
    @JvmStatic
    fun isEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "mobile_buffer_pause", true)
}

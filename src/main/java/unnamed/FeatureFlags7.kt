package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** The minutes' remote feature switches (remote configuration "flash_minutes"). */
object FeatureFlags7 {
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
}

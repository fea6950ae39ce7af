package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** The offline-recording settings that the server hands down (remote configuration "flash_minutes"). */
object OfflineRecordConfig {
    /** The config itself, for callers that hold it as an instance. */
    val instance: OfflineRecordConfig
        get() = this

    /** The list filter's entries as JSON (bizKey and bizTypeList each); "" when the server sets none. */
    fun bizTypeJson(): String {
        return GaeaConfigInterface.getInstance().getString("flash_minutes", "biz_type_json", "")
    }

    /** Whether playback may skip the blank segments of a record. */
    @JvmStatic
    fun isSkipBlankEnabled(): Boolean {
        return GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "skip_blank_segment", true)
    }

    /** Whether recording on the device (offline minutes) is offered. */
    @JvmStatic
    fun isEnabled(): Boolean {
        return GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "offline_record", true)
    }

    /** The signed-in user's uid, as text. */
    @JvmStatic
    fun getCurrentUid(): String =
        com.alibaba.android.dingtalk.userbase.UserEngineInterface.getInterfaceImpl().getCurrentUid().toString()

    /** Whether recordings of the screen (record type 1) are listed with their own cover and states. */
    @JvmStatic
    fun isFlashRecordEnabled(): Boolean {
        return GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "flash_record", true)
    }

    /** Whether the lists describe their icon buttons for screen readers. */
    @JvmStatic
    fun isAccessibilityEnabled(): Boolean = FlashMinutesFeatureFlags.isAccessibilityEnabled()

    @JvmStatic
    fun isOfflineRecordEnabled(): Boolean = isEnabled()
}

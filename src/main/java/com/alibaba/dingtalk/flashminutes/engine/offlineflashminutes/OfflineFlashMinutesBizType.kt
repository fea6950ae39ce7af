package com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes

/**
 * The business types of minutes recorded on the device: an offline recording (5, which the detail
 * page saves like a meeting or an upload), a flash meeting and a document's recording.
 */
enum class OfflineFlashMinutesBizType(val type: Int) {
    OfflineFlashMinutes(5),
    FlashMeeting(6),
    Doc(7);

    companion object {
        /** Null for a null or unknown code. */
        @JvmStatic
        fun fromValue(type: Int?): OfflineFlashMinutesBizType? = values().firstOrNull { it.type == type }

        @JvmStatic
        fun isOfflineBizType(type: Int?): Boolean = fromValue(type) != null

        @JvmStatic
        fun isOffline(type: Int?): Boolean = isOfflineBizType(type)

        /** The types that are recorded on the device: the offline types. */
        @JvmStatic
        fun isRecordBizType(type: Int?): Boolean = isOfflineBizType(type)
    }
}

package unnamed

/** Holds the id of the offline recording task under way; -1 when there is none. */
class OfflineFlashMinutesRecordTaskIdManager private constructor() {
    @Volatile
    var taskId: Long = -1L

    companion object {
        private val INSTANCE = OfflineFlashMinutesRecordTaskIdManager()

        @JvmStatic
        fun getInstance(): OfflineFlashMinutesRecordTaskIdManager {
            return INSTANCE
        }
    }
}

/** The task under way, under the name that the recording page's transcript uses. */
typealias TaskIdManager = OfflineFlashMinutesRecordTaskIdManager

package unnamed

/** The record ids of tasks: a new task starts with no Ogg pages cached from an earlier one under its id. */
class RecordIdManager private constructor() {
    fun onDestroy(taskId: Long) {
        OggPageCache.clearHeadPages(taskId)
    }

    companion object {
        private val INSTANCE = RecordIdManager()

        @JvmStatic
        fun getInstance(): RecordIdManager = INSTANCE
    }
}

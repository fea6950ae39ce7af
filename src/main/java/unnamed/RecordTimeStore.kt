package unnamed

import java.util.concurrent.ConcurrentHashMap

/** How long each task has recorded, and the upload cool-down the server asked for last. */
object RecordTimeStore {
    private val recordTimes = ConcurrentHashMap<Long, Long>()

    @Volatile
    var coolDown: Long = 0L
        private set

    @JvmStatic
    fun saveRecordTime(taskId: Long, time: Long) {
        recordTimes[taskId] = time
    }

    @JvmStatic
    fun getRecordTime(taskId: Long): Long = recordTimes[taskId] ?: 0L

    @JvmStatic
    fun setCoolDown(delay: Long) {
        coolDown = delay
    }
}

/*
 * Sends the offline recorder's error statistics only to the minutes log, one tagged line per call.
 * The statistics property returns the object itself, so callers can reach it as an instance.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.monitor.param.EventCategory

/** The offline recorder's error statistics: each code or failure goes to the log (no upload). */
object ErrorStatistics {
    val statistics: ErrorStatistics
        get() = this

    fun recordCode(code: String?) {
        FlashMinutesLogger.log(TAG, "code $code")
    }

    fun recordCategory(category: EventCategory) {
        FlashMinutesLogger.log(TAG, "category $category")
    }

    fun recordFailure(code: String?, reason: String?) {
        FlashMinutesLogger.log(TAG, "failure $code: $reason")
    }

    fun recordPauseFailure(code: String?) {
        FlashMinutesLogger.log(TAG, "pause failure $code")
    }

    @JvmStatic
    fun report(code: String?) {
        // This is the static form of recordCode; a null code is logged as "code null".
        recordCode(code)
    }

    private const val TAG = "ErrorStatistics"
}

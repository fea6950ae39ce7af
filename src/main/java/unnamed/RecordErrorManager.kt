/*
 * Handles errors from recording calls. It logs them per task, counts their codes, and reports a
 * request to the server, where a failed report is only logged.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest

/** The errors of a recording's calls: kept per task, and told to the server. */
class RecordErrorManager {
    fun saveError(errorCode: String?, taskId: Long?, isSession: Boolean) {
        // A null task id skips the log entirely.
        taskId ?: return
        FlashMinutesLogger.log("RecordErrorManager", "task $taskId error $errorCode session $isSession")
    }

    fun handleError(code: String?) {
        ErrorStatistics.statistics.recordCode(code)
    }

    fun sendErrorRequest(errorRequest: RecordErrorRequest, uip: String?) {
        FlashMinutesApi().recordError(errorRequest, uip, object : LoadCallback<Void>() {
            // A successful report needs no action, since the response carries no body.
            override fun onLoadSuccess(result: Void?) {
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesLogger.log("RecordErrorManager", "recordError failed $code $reason")
            }
        })
    }
}

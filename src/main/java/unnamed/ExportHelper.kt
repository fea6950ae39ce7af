/*
 * Polls the export status of the loaded minutes record on the main-thread handler. startExport
 * posts a query, and each query sends the record's task id to queryExportStatus. Status 2 stores
 * the document URL and sets success, status 1 schedules another query after INTERVAL_MS, and
 * anything else sets failure with the server message. release stops further polls and makes
 * answers that arrive later do nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.export.FlashMinutesExportState
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId

/**
 * Follows a running export of the loaded record: asks the server every few seconds until the
 * document is made (the export service then holds its address) or the export failed.
 */
class ExportHelper {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The callbacks check this flag because removeCallbacks cannot cancel a request that is
     * already in flight.
     */
    private var released = false
    private val poll = Runnable { query() }

    fun startExport() {
        // Resetting the flag lets the same helper be started again after release.
        released = false
        handler.post(poll)
    }

    fun release() {
        released = true
        handler.removeCallbacks(poll)
    }

    private fun query() {
        // With no loaded record, nothing happens: there is no state change and no further poll.
        val minutes = FlashMinutesEngine.getInstance().flashMinutes ?: return
        val request = TokenAndTaskId().apply { taskId = minutes.uniqueInfo?.taskId }
        FlashMinutesApi().queryExportStatus(request, object : LoadCallback<MinutesExportStatusResponseModel>() {
            override fun onLoadSuccess(result: MinutesExportStatusResponseModel?) {
                if (released) return
                val service = FlashMinutesEngine.getInstance().flashMinutes?.exportService ?: return
                when (result?.exportStatus) {
                    2 -> {
                        // The URL is stored before the success state, so listeners that read it on
                        // success find it set.
                        service.exportDocUrl = result.docUrl
                        service.setExportState(FlashMinutesExportState.ExportSuccess, null)
                    }
                    // This reposts the same poll runnable, so removeCallbacks(poll) in release
                    // also removes this delayed query.
                    1 -> handler.postDelayed(poll, INTERVAL_MS)
                    else -> service.setExportState(FlashMinutesExportState.ExportFail, result?.message)
                }
            }

            // A failed request ends polling with ExportFail and the reason, unless the helper was
            // released.
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                if (released) return
                FlashMinutesEngine.getInstance().flashMinutes?.exportService
                    ?.setExportState(FlashMinutesExportState.ExportFail, reason)
            }
        })
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}

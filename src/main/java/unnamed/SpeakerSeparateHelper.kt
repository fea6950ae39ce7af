/*
 * Polls the server for the separation status of the engine's current minutes record and updates
 * the filter service's separation state. onSeparateNotStart sets SEPARATING and queries at once.
 * Each answer that is not yet done schedules the next query on the main handler. A failure sets
 * DEFAULT. release stops the polling.
 */
package unnamed

import android.app.Activity
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse

/**
 * Follows the server's speaker separation of the detail page's record once the reader asked for
 * it: the state becomes SEPARATING, and the server's separation status (separateStatus) is asked
 * every 3 s until it is 3 (separated), when the state becomes SUCCESS.
 */
class SpeakerSeparateHelper(private val activity: Activity) {
    /**
     * Once set, no query starts and late answers are dropped; a later onSeparateNotStart still
     * sets SEPARATING but sends nothing.
     */
    private var released = false

    private val pollTask = Runnable { queryStatus() }

    fun onSeparateNotStart() {
        val service = FlashMinutesEngine.get().flashMinutes?.speakerFilterService ?: return
        service.separateState = FlashMinutesSeparateState.SEPARATING
        // Drops a queued poll before querying again.
        MainHandler2.get().removeCallbacks(pollTask)
        queryStatus()
    }

    private fun queryStatus() {
        val minutes = FlashMinutesEngine.get().flashMinutes
        val uuid = minutes?.uniqueInfo?.uuid
        // With no record or an empty uuid, nothing is sent and the state stays as it was,
        // SEPARATING after a start.
        if (released || uuid.isNullOrEmpty()) {
            return
        }
        FlashMinutesApi().separateStatus(SeparateSpeakerRequest().apply { this.uuid = uuid },
            object : LoadCallback<SeparateSpeakerResponse>() {
                override fun onLoadSuccess(response: SeparateSpeakerResponse?) {
                    if (released || !ActivityUtils.isActivityAlive(activity)) {
                        return
                    }
                    if (response?.separateStatus?.toInt() == 3) {
                        // Uses the record captured when the query was made, even if the engine has
                        // loaded another since.
                        minutes.speakerFilterService?.separateState = FlashMinutesSeparateState.SUCCESS
                    } else {
                        MainHandler2.get().postDelayed(pollTask, 3000L)
                    }
                }

                override fun onException(code: String?, reason: String?, cause: Throwable?) {
                    FlashMinutesLogger.d("SpeakerSeparateHelper", "separateStatus: code = $code, reason = $reason")
                    // Errors are not retried; the state falls back to DEFAULT.
                    minutes.speakerFilterService?.separateState = FlashMinutesSeparateState.DEFAULT
                }
            })
    }

    fun release() {
        released = true
        MainHandler2.get().removeCallbacks(pollTask)
    }
}

/*
 * Polling works by recursion: each answer that has no mobile audio URL posts startPolling again on
 * MainHandler3's handler after INTERVAL_MS, until MAX_ATTEMPTS queries have been made. The
 * attempts counter belongs to the presenter and outlives a single poll, so every final outcome
 * resets it and the next polling starts from zero.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.FlashMinutesPlayInfoCallBack
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfoRequest

/**
 * Asks the server where the loaded record's audio plays from, again every few seconds while the
 * server has no address yet (an offline recording is still being turned into a file).
 */
class FlashMinutesPlayInfoPresenter {
    private var attempts = 0

    fun startPolling(callBack: FlashMinutesPlayInfoCallBack) {
        val uuid = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.uuid
        // With no uuid there is nothing to query, so the poll fails at once and no attempt is
        // counted.
        if (uuid.isNullOrEmpty()) {
            callBack.queryFail()
            return
        }
        attempts++
        FlashMinutesApi().queryPlayInfo(QueryPlayInfoRequest().apply { this.uuid = uuid },
            object : LoadCallback<QueryPlayInfo>() {
                override fun onLoadSuccess(result: QueryPlayInfo?) {
                    // Example: the tenth query still returns no URL, so attempts is 10, which is
                    // not below 10, and the next branch reports failure after nine waits of 3 s,
                    // 27 s in all.
                    if (result?.mobileAudioUrl.isNullOrEmpty() && attempts < MAX_ATTEMPTS) {
                        MainHandler3.getHandler().postDelayed({ startPolling(callBack) }, INTERVAL_MS)
                    } else if (result?.mobileAudioUrl.isNullOrEmpty()) {
                        attempts = 0
                        callBack.queryFail()
                    } else {
                        attempts = 0
                        callBack.querySuccess(result)
                    }
                }

                override fun onException(code: String?, reason: String?, cause: Throwable?) {
                    FlashMinutesLogger.log("FlashMinutesPlayInfoPresenter", "queryPlayInfo failed $code $reason")
                    attempts = 0
                    callBack.queryFail()
                }
            })
    }

    companion object {
        private const val MAX_ATTEMPTS = 10
        private const val INTERVAL_MS = 3000L
    }
}

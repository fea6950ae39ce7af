/*
 * Forwards two minutes requests to the FlashMinutesIService found through ServiceLocator. Each
 * caller's RequestCallback2 is wrapped in an Answer that passes success and failure straight on.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerResponse
import com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId

/** The minutes' recording calls that answer through a module callback (on the main thread). */
class AudioSegmentsService {
    /**
     * The service is looked up again on every access rather than cached.
     */
    private val service: FlashMinutesIService
        get() = ServiceLocator.get(FlashMinutesIService::class.java)

    fun queryKeyWord(request: TokenAndTaskId, callback: RequestCallback2<QueryKeywordResult>) {
        service.queryKeyword(request, Answer(callback))
    }

    fun minutesSpeakerListV2(request: MinutesSpeakerListRequestModel, callback: RequestCallback2<MinutesSpeakerResponse>) {
        service.minutesSpeakerListV2(request, Answer(callback))
    }

    /**
     * Adapts the module's LoadCallback to RequestCallback2: the result, or the code, reason and
     * cause, go through unchanged.
     */
    private class Answer<T>(private val callback: RequestCallback2<T>) : LoadCallback<T>() {
        override fun onLoadSuccess(result: T) {
            callback.onLoadSuccess(result)
        }

        override fun onException(code: String?, reason: String?, cause: Throwable?) {
            callback.onException(code, reason, cause)
        }
    }
}

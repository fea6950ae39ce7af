/*
 * Finds the business that the loaded flash minutes belong to, queries the server for that
 * business's minutes, and reports their count to the list. Nothing is sent when no minutes or
 * unique info is loaded. A failed query is only logged, so the list then gets no size at all.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IOfflineFlashMinutesList
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2

/** Counts the minutes of the loaded recording's business (its flash meeting or document). */
class OfflineAudioTask {
    fun start(list: IOfflineFlashMinutesList) {
        val uniqueInfo = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo ?: return
        val request = QueryBizMinutesRequest().apply {
            businessType = uniqueInfo.originBizType
            businessOrder = uniqueInfo.bizId
        }
        FlashMinutesApi().queryBizMinutesV3(request, object : LoadCallback<QueryBizMinutesResponseV2?>() {
            override fun onLoadSuccess(result: QueryBizMinutesResponseV2?) {
                // A missing response or a missing details list counts as 0.
                list.onOfflineFlashMinutesSize(result?.details?.size ?: 0)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesLogger.log("OfflineAudioTask", "queryBizMinutesV3 failed $code $reason")
            }
        })
    }
}

/*
 * Builds a request for at most 50 paragraphs of a task, starting after the given time and uuid,
 * and sends it through FlashMinutesApi. The answer goes to the given paragraph list, through
 * loadSuccess or loadFailed.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.offline.fragment.content.IFlashMinutesParagraphList

/** Loads a page of an offline recording's paragraphs, after the paragraph named by start time and uuid (-1: from the start). */
class ParagraphListLoader {
    fun load(startTime: Long?, uuid: Long?, taskId: String?, creator: String?, list: IFlashMinutesParagraphList) {
        val request = MinutesParagraphRequestModel().apply {
            // A task id that is null or not a number, such as "abc", is sent as null.
            this.taskId = taskId?.toLongOrNull()
            this.startTime = startTime
            this.uuid = uuid
            this.creator = creator
            pageSize = PAGE_SIZE
        }
        FlashMinutesApi().getOfflineFlashMinutesWordsList(request, object : LoadCallback<MinutesParagraphResponseModel>() {
            override fun onLoadSuccess(result: MinutesParagraphResponseModel?) {
                // The result may be null and is passed on as it is.
                list.loadSuccess(result)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                // Only the reason reaches the list; the code and the cause are dropped.
                list.loadFailed(reason)
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}

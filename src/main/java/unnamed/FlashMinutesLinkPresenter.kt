/*
 * Each public method builds a request from the record that FlashMinutesEngine currently holds,
 * sends it through a new FlashMinutesApi and passes the answer to the matching view method. Any
 * failure, whatever its code or cause, reaches the view only as onServiceError. The two link
 * deletions share one answer type and differ only in the API call they make.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.detail.link.IFlashMinutesLinkContract
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel

/** The links tab's calls: make or drop the record's minutes document, drop a link; answers go to a live page only. */
class FlashMinutesLinkPresenter(private val view: IFlashMinutesLinkContract.IFlashMinutesLinkView) {

    /**
     * Builds a fresh request for each call: with no link, linkId stays null, and taskId is null
     * when no record is loaded or the record has no unique info.
     */
    private fun request(link: MinutesLinkModel? = null) = MinutesLinkRequestModel().apply {
        taskId = FlashMinutesEngine.get().flashMinutes?.uniqueInfo?.taskId
        linkId = link?.linkId
    }

    fun createMinutesDoc() {
        FlashMinutesApi().createMinutesDoc(request(), object : LoadCallback<MinutesDocResponseModel>() {
            override fun onLoadSuccess(result: MinutesDocResponseModel?) {
                if (view.isActive()) view.createMinutesDocSuccess(result)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                if (view.isActive()) view.onServiceError()
            }
        })
    }

    fun deleteConfSummary() {
        FlashMinutesApi().deleteMinutesDoc(request(), object : LoadCallback<MinutesDocResponseModel>() {
            override fun onLoadSuccess(result: MinutesDocResponseModel?) {
                if (view.isActive()) view.deleteConfSummarySuccess(result)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                if (view.isActive()) view.onServiceError()
            }
        })
    }

    fun deleteLink(link: MinutesLinkModel?) {
        FlashMinutesApi().deleteLink(request(link), LinkAnswer(link))
    }

    /** The second form names the minutes document and the other links alike by their link id. */
    fun deleteLinkV2(link: MinutesLinkModel?) {
        FlashMinutesApi().deleteLinkV2(request(link), LinkAnswer(link))
    }

    /**
     * Each deletion gets its own answer object that keeps the link it was made for, so the view
     * learns which link went even when several deletions are in flight.
     */
    private inner class LinkAnswer(private val link: MinutesLinkModel?) : LoadCallback<MinutesLinkResponseModel>() {
        override fun onLoadSuccess(result: MinutesLinkResponseModel?) {
            if (view.isActive()) view.deleteLinkSuccess(link, result)
        }

        override fun onException(code: String?, reason: String?, cause: Throwable?) {
            if (view.isActive()) view.onServiceError()
        }
    }
}

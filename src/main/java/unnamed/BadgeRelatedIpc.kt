/*
 * Fetches badges from the BadgeIService found through ServiceLocator and relays the answer to an
 * ApiEventListener.
 */
package unnamed

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkim.badge.obj.BadgeObject
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeListParam
import com.selrovel.idl.client.RequestHandler

/** The badge calls to the server. */
object BadgeRelatedIpc {
    fun getBadgeList(param: GetBadgeListParam, listener: ApiEventListener<List<BadgeObject>>) {
        // The handler passes the result, possibly null, to onDataReceived, and the code and reason
        // to onException, unchanged. The listener's onProgress is not called from here.
        ServiceLocator.get(BadgeIService::class.java).getBadgeList(param, object : RequestHandler<List<BadgeObject>> {
            override fun onSuccess(result: List<BadgeObject>?) = listener.onDataReceived(result)

            override fun onException(code: String?, reason: String?) = listener.onException(code, reason)
        })
    }
}

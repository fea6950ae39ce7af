/*
 * Requests badges for the single source key "cooperate_feeds" over the badge RPC and reports them
 * to the caller only after BadgeManager has processed them. loadCoopBadges builds the request and
 * hands it to BadgeRelatedIpc with a BadgeRpcListener. That listener passes the received list to
 * BadgeManager.updateBadges, wrapped in a BadgeListCallback. BadgeListCallback then forwards
 * success or failure to the caller's callback through CallbackUtils, so the callback passes
 * unchanged through both stages.
 */
package unnamed

import com.alibaba.android.dingtalkim.badge.obj.BadgeObject
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeListParam
import com.alibaba.android.dingtalkim.badge.rpc.idl.model.GetBadgeParam
import com.alibaba.wukong.Callback
import com.alibaba.wukong.CallbackUtils

object CoopBadgeLoader {
    fun loadCoopBadges(callback: Callback<List<BadgeObject>>?) {
        val param = GetBadgeListParam()
        // The request holds exactly one GetBadgeParam, so only the cooperate feeds source is
        // queried.
        param.badgeParamList = mutableListOf(
            GetBadgeParam().apply {
                sourceKey = "cooperate_feeds"
            }
        )

        val listener = BadgeRpcListener(callback)
        val okRpc = BadgeRelatedIpc
        okRpc.getBadgeList(param, listener)
    }

    class BadgeRpcListener(val callback: Callback<List<BadgeObject>>?): ResultCallback<List<BadgeObject>>() {
        override fun onDataReceived(badges: List<BadgeObject>?) {
            ImGrayLogger.d("CoopBadgeUtils", "getCoopBadgesByRpc success")

            // A null RPC result becomes an empty list, so updateBadges always receives a non-null
            // list.
            BadgeManager.updateBadges(badges ?: emptyList(), BadgeListCallback(callback))
        }
    }

    class BadgeListCallback(val callback: Callback<List<BadgeObject>>?): ConversationCallback<List<BadgeObject>>() {
        override fun onSuccess(badges: List<BadgeObject>?) {
            CallbackUtils.onSuccess(callback, badges)
        }

        override fun onException(code: String?, reason: String?) {
            CallbackUtils.onException(callback, code, reason)
        }
    }
}

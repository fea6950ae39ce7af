/*
 * Requests the invite URL for a group conversation and delivers the converted result to an
 * ApiEventListener. fetchInviteUrl validates its inputs, wraps the single origin in a list on the
 * request model, and passes a GroupInviteUrlCallback. That callback's convertDo maps the response
 * model through GroupInviteUrlResult.fromModel.
 */
package unnamed

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlReqModel
import com.alibaba.android.user.invite.idl.model.GetGroupInviteUrlRspModel
import com.alibaba.android.user.invite.idl.service.GroupInviteIService

object GroupInviteUrlFetcher {

    class GroupInviteUrlCallback(listener: ApiEventListener<GroupInviteUrlResult?>?) :
            ApiConvertCallback<GetGroupInviteUrlRspModel?, GroupInviteUrlResult?>(listener) {
        override fun convertDo(model: GetGroupInviteUrlRspModel?): GroupInviteUrlResult? {
            return GroupInviteUrlResult.fromModel(model)
        }
    }

    fun fetchInviteUrl(cid: String?, origin: Int, clickPlace: Int, listener: ApiEventListener<GroupInviteUrlResult?>?) {
        // Without a listener nothing could receive the result, so no request is made.
        if (listener == null) {
            return
        }
        if (cid.isNullOrEmpty()) {
            // A null or empty cid fails the listener immediately with CODE001 instead of calling
            // the service.
            ListenerUtils.fail(listener, "CODE001", "INVALID ARGUMENTS")
            return
        }
        val requestModel = GetGroupInviteUrlReqModel()
        requestModel.cid = cid
        requestModel.originList = CollectionsUtil.toList(origin)
        requestModel.clickPlace = clickPlace
        val callback = GroupInviteUrlCallback(listener)
        ServiceLocator.get(GroupInviteIService::class.java).getGroupInviteUrlV2(requestModel, callback)
    }
}

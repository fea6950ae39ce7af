/*
 * Serves two group-bill RPCs. Each method checks its listener and request, gets
 * IDLGroupBillService from ServiceLocator, converts the request with toIdl, and passes the service
 * a converting callback. When a check fails, it reports notifyError with code 101002 and does not
 * call the service.
 */
package unnamed

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.CreateOpenGroupBillObject
import com.alibaba.android.dingtalk.redpackets.rpc.IGroupBillApi
import com.alibaba.android.dingtalk.wallet.idl.service.IDLGroupBillService
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

object GroupBillApiImpl : IGroupBillApi {
    override fun createOpenGroupBill(
        reqModel: CreateOpenGroupBillObject?,
        listener: ApiEventListener<GroupBillResult>?
    ) {
        // Without a listener nothing could receive a result or an error, so the call returns
        // silently.
        if (listener == null) return
        val context = RedPacketInterface.getInterfaceImpl()
        // Availability is checked first, so an unavailable interface reports 101002 even when
        // reqModel is also null.
        if (!context.isAvailable()) {
            ListenerUtils.notifyError(listener, "101002", "101002")
            return
        }
        if (reqModel == null) {
            ListenerUtils.notifyError(listener, "101002", "101002")
            return
        }
        val idl = ServiceLocator.get(IDLGroupBillService::class.java)
        // The same listener fills both constructor slots, and only the second one goes to the base
        // callback.
        val request =
            CreateOpenGroupBillCallback(listener, listener)
        idl.createOpenGroupBill(
            CreateOpenGroupBillObject.toIdl(reqModel),
            request
        )
    }

    override fun getGroupBillDetailUrl(
        vq: GroupBillDetailRequest?,
        listener: ApiEventListener<String>?
    ) {
        // Unlike createOpenGroupBill, this method makes no RedPacketInterface availability check.
        if (listener == null) return
        if (vq == null) {
            ListenerUtils.notifyError(listener, "101002", "101002")
            return
        }

        val idl = ServiceLocator.get(IDLGroupBillService::class.java)
        val request =
            GroupBillDetailUrlCallback(listener, listener)
        idl.getGroupBillDetailUrl(
            GroupBillDetailRequest.toIdl(vq),
            request
        )
    }
}

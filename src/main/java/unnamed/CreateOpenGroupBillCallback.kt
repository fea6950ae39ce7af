/*
 * Converts the raw result of creating an open group bill into a GroupBillResult through
 * GroupBillResult.fromIdl; only delegate reaches the ApiConvertCallback base, while listener is
 * just kept as a property.
 */
package unnamed

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillResultModel
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

class CreateOpenGroupBillCallback(
    val listener: ApiEventListener<GroupBillResult>,
    delegate: ApiEventListener<GroupBillResult>
) : ApiConvertCallback<CreateOpenGroupBillResultModel, GroupBillResult>(delegate) {
    override fun convertDo(createGroupBillResultModel: CreateOpenGroupBillResultModel?): GroupBillResult? {
        return GroupBillResult.fromIdl(
            createGroupBillResultModel
        )
    }

}

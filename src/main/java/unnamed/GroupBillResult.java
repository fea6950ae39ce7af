/*
 * Copies the id and status of the server's opened-bill model into a plain result.
 */
package unnamed;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillResultModel;

/**
 * An opened group bill: its id and its status.
 */
public class GroupBillResult {
    public String billId;
    public String status;

    public static GroupBillResult fromIdl(CreateOpenGroupBillResultModel model) {
        // Null in gives null out, so callers must check before reading billId.
        if (model == null) {
            return null;
        }
        GroupBillResult result = new GroupBillResult();
        result.billId = model.billId;
        result.status = model.status;
        return result;
    }
}

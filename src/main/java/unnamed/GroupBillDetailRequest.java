/*
 * Turns a bill-detail request into the IDL model sent to the server, copying just the bill id.
 */
package unnamed;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.GroupBillDetailModel;

/**
 * Asks for the detail page of a group bill.
 */
public class GroupBillDetailRequest {
    public String billId;

    public static GroupBillDetailModel toIdl(GroupBillDetailRequest request) {
        // A null request yields null rather than an empty model.
        if (request == null) {
            return null;
        }
        GroupBillDetailModel model = new GroupBillDetailModel();
        model.billId = request.billId;
        return model;
    }
}

/*
 * Declares the server's group bill calls: one creates an open group bill from its model, and the
 * other gets the detail url of a bill. Neither returns a value; each answer arrives through its
 * RequestHandler.
 */
package com.alibaba.android.dingtalk.wallet.idl.service;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillModel;
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillResultModel;
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.GroupBillDetailModel;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/**
 * The server's group bill service.
 */
public interface IDLGroupBillService extends SRemote {
    void createOpenGroupBill(CreateOpenGroupBillModel model, RequestHandler<CreateOpenGroupBillResultModel> handler);

    void getGroupBillDetailUrl(GroupBillDetailModel model, RequestHandler<String> handler);
}

/*
 * Declares the red-packet module's group bill calls; each one takes a request and an
 * ApiEventListener that receives its result.
 */
package com.alibaba.android.dingtalk.redpackets.rpc;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.CreateOpenGroupBillObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.GroupBillDetailRequest;
import unnamed.GroupBillResult;

/**
 * The group bill calls of the red-packet module.
 */
public interface IGroupBillApi {
    /**
     * The listener receives a GroupBillResult for the created bill.
     */
    void createOpenGroupBill(CreateOpenGroupBillObject reqModel, ApiEventListener<GroupBillResult> listener);

    /**
     * The listener receives the detail URL as a String.
     */
    void getGroupBillDetailUrl(GroupBillDetailRequest request, ApiEventListener<String> listener);
}

package com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl;

/**
 * The request for a group bill's detail page, as the server takes it.
 */
public class GroupBillDetailModel {
    public String billId;
}

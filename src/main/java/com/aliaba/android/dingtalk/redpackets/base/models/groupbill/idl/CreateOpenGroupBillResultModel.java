package com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl;

/**
 * The server's answer to an opened group bill: its id and its status.
 */
public class CreateOpenGroupBillResultModel {
    public String billId;
    public String status;
}

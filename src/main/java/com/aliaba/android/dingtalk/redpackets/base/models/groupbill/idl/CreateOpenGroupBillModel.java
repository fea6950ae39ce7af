package com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl;

/**
 * A group bill to open, as the server takes it.
 */
public class CreateOpenGroupBillModel {
    public String cid;
    public String title;
    public String amountPerPerson;
}

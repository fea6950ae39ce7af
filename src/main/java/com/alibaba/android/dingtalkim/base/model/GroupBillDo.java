package com.alibaba.android.dingtalkim.base.model;

/** A group bill as its chat message carries it (the content's JSON). */
public class GroupBillDo {
    public String billName;
    public int billStatus;
    public int billType;
    public int billCount;
    /** The bill's page. */
    public String linkUrl;
}

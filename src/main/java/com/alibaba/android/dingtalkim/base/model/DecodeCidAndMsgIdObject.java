package com.alibaba.android.dingtalkim.base.model;

public class DecodeCidAndMsgIdObject {

    /** The conversation that the open id names. */
    public String cid;
    /** The message that the open message id names. */
    public long msgId;
    /** The uid of the staff member that the call named, or 0. */
    public long uid;
}

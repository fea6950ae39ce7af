package com.alibaba.android.mozisdk.mozi.idl.models.biz;

import java.io.Serializable;

/** A seat booking: whether the users may be added, the booking's id, and the pop-up to show when not. */
public class MoziBookConfResourceResultModel implements Serializable {
    public int code;
    public boolean allowAddMembers;
    public String licenseSessionId;
    public String popUpsMsg;
}

package com.alibaba.dingtalk.telebase.models;

/** The business number that a PSTN call goes out from. */
public class TelBizNumInfo {

    /** The org's business number is set up and valid. */
    public boolean mBeValid;
    public String mNumber;
    /** How the number calls (CallTypeEnum's value). */
    public int mCallType;
}

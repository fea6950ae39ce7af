package com.alibaba.android.dingtalk.userbase.idl;

/** An error that the server sends inside an answer: its code and reason. */
public class GenericErrorModel {
    public String errCode;
    public String reason;
}

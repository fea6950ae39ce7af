package com.alibaba.android.dingtalk.live.idl.models;

/** An answer of a server's alert: its text, style (1 primary), action (0 leave, 1 go on, 2 open url) and url. */
public class ActionButton implements java.io.Serializable {
    public String text;
    public Integer styleType;
    public Integer actionType;
    public String url;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** An attendee of the minutes' meeting. */
public class MinutesUserInfoModel implements java.io.Serializable {
    public String uid;
    public String nick;
    public String avatar;
}

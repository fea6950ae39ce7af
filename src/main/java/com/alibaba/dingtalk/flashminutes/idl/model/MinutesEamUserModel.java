package com.alibaba.dingtalk.flashminutes.idl.model;

/** A user who holds a permission on a minutes task. */
public class MinutesEamUserModel implements java.io.Serializable {
    public long memberId;
    public String memberType;
}

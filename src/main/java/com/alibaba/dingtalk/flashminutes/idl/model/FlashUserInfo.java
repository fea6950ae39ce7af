package com.alibaba.dingtalk.flashminutes.idl.model;

/** Who is recording a task: their uid and name. */
public class FlashUserInfo implements java.io.Serializable {
    public Long uid;
    public String name;
    /** The recorder's avatar. */
    public String mediaId;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** A speaker told apart in a minutes record; uid "-1" marks a speaker without a contact profile. */
public class MinutesSpeakerModel implements java.io.Serializable {
    public String uid;
    public String nickName;
    public String avatarUrl;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** The minutes recorded in a conference room: title, size in bytes, uuid, length and times. */
public class LightInfoByRoomIdResponse implements java.io.Serializable {
    public String title;
    public Long size;
    public String uuid;
    public Long duration;
    public Long startTime;
    public Long endTime;
}

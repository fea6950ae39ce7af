package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the minutes recorded in a conference room. */
public class LightInfoByRoomIdRequest implements java.io.Serializable {
    public String roomId;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Creates an offline recording task on the server. */
public class CreateFlashMinutesRequest implements java.io.Serializable {
    public Integer businessType;
    public Integer audioFormat;
    public String clientVersion;
    public Integer clientType;
    public String title;
    public String businessOrder;
    public String deviceId;
    public Long notifyChannelFlags;
}

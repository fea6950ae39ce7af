package com.alibaba.dingtalk.flashminutes.idl.model;

/** A recording under way: its task id and the client type that records it (5: this app). */
public class RecordingMinutesModel implements java.io.Serializable {
    public Long id;
    public Integer clientType;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the speakers of a record: by its uuid, or by its task and the task's creator. */
public class MinutesSpeakerListRequestModel implements java.io.Serializable {
    public String uuid;
    public Long taskId;
    public String creator;
}

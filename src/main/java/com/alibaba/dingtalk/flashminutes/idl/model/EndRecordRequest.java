package com.alibaba.dingtalk.flashminutes.idl.model;

/** Ends one record (a stretch of recording) of a task: the recording pauses. */
public class EndRecordRequest implements java.io.Serializable {
    public Long recordId;
    public Long taskId;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Tells the server that a record's call failed, with the server's code. */
public class RecordErrorRequest implements java.io.Serializable {
    public Long taskId;
    public Long recordId;
    public String serverErrorCode;
    public String reason;
}

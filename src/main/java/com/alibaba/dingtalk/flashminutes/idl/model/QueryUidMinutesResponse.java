package com.alibaba.dingtalk.flashminutes.idl.model;

/** The user's recordings under way on the server, from any client. */
public class QueryUidMinutesResponse implements java.io.Serializable {
    public Integer statusCode;
    public String message;
    public java.util.List<RecordingMinutesModel> details;
}

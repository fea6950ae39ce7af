package com.alibaba.dingtalk.flashminutes.idl.model;

/** The created recording task and the token its uploads carry. */
public class CreateFlashMinutesResponse implements java.io.Serializable {
    public Long taskId;
    public String token;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Deletes a record, named by its uuid or its task. */
public class MinutesDeleteRequestModel implements java.io.Serializable {
    public String uuid;
    public Long taskId;
}

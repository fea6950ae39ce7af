package com.alibaba.dingtalk.flashminutes.idl.model;

/** Renames a task's minutes, asked by the task's creator. */
public class MinutesUpdateRequestModel implements java.io.Serializable {
    public Long taskId;
    public String title;
    public String creator;
}

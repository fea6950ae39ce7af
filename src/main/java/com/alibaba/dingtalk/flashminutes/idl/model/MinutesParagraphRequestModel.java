package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for a page of a task's paragraphs, after the paragraph named by start time and uuid. */
public class MinutesParagraphRequestModel implements java.io.Serializable {
    public Long taskId;
    public Long startTime;
    public String creator;
    public Long uuid;
    public Integer pageSize;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for one paragraph's original text, by record, task and paragraph. */
public class MinutesParagraphOriginRequestModel implements java.io.Serializable {
    public String creator;
    public Long taskId;
    public Long startTime;
    public String uuid;
    public Long paragraphUuid;
}

package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks to export a task's transcript to a document: with speakers and times or not, and in which language. */
public class MinutesExportRequestModel implements java.io.Serializable {
    public Long taskId;
    public String operatorUid;
    public String creator;
    public Boolean speaker;
    public Boolean timestamp;
    public String sourceLang;
    public String targetLang;
    public Integer version;
}

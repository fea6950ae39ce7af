package com.alibaba.dingtalk.flashminutes.idl.model;

/** A keyword match in the transcript: its paragraph and the start time of its first word. */
public class SearchParagraphResultModel implements java.io.Serializable {
    public Long uuid;
    public Long wordStartTime;
}

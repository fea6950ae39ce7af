package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for a task's keywords in the target language. */
public class MinutesKeyWordsTranslateRequestModel implements java.io.Serializable {
    public Long taskId;
    public String creator;
    public String sourceLang;
    public String targetLang;
}

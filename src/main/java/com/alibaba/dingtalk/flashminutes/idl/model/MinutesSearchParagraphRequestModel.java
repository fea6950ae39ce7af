package com.alibaba.dingtalk.flashminutes.idl.model;

/** Searches a minutes task's paragraphs for a keyword. */
public class MinutesSearchParagraphRequestModel implements java.io.Serializable {
    public String keyword;
    public Long taskId;
    public String creator;
    public String sourceLang;
    public String currentLang;
}

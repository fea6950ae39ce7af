package com.alibaba.dingtalk.flashminutes.idl.model;

/** The paragraphs that hold the searched keyword. */
public class MinutesSearchParagraphResponseModel implements java.io.Serializable {
    public Integer statusCode;
    public String message;
    public java.util.List<SearchParagraphResultModel> data;
}

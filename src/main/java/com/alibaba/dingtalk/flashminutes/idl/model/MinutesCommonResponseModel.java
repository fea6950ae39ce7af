package com.alibaba.dingtalk.flashminutes.idl.model;

/** A plain answer: its status code (200 is success) and message. */
public class MinutesCommonResponseModel implements java.io.Serializable {
    public Integer statusCode;
    public String message;
    /** With status 700: what to tell the user, a JSON object of title and content. */
    public String context;
}

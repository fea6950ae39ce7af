package com.alibaba.dingtalk.flashminutes.idl.model;

/** A plain answer: its status code (200 is success) and message. */
public class MinutesCommonResponseModel implements java.io.Serializable {
    public Integer statusCode;
    public String message;
}

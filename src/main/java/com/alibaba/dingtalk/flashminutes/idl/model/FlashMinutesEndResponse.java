package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to ending minutes tasks. */
public class FlashMinutesEndResponse implements java.io.Serializable {
    public Integer statusCode;
}

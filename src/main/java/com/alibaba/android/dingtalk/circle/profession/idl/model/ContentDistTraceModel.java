package com.alibaba.android.dingtalk.circle.profession.idl.model;

/**
 * How a feed content reached the user, as the server takes it.
 */
public class ContentDistTraceModel {
    public String traceId;
    public String source;
}

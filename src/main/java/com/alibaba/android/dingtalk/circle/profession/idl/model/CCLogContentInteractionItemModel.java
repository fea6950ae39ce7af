package com.alibaba.android.dingtalk.circle.profession.idl.model;

/**
 * One user interaction with a feed content, as the server takes it.
 */
public class CCLogContentInteractionItemModel {
    public String interaction;
    public Long contentId;
    public ContentDistTraceModel contentDistTrace;
}

package com.alibaba.android.mozisdk.request;

/** A request to create a meeting. */
public class CreateConfRequest {

    public String conversationId;
    /** The request's extra values: "template" names the page template. */
    public java.util.Map<String, String> extInfo;
    /** The user ids to call. */
    public java.util.List<String> calleeList;

    public String getConversationId() {
        return conversationId;
    }

    public java.util.Map<String, String> getExtInfo() {
        return extInfo;
    }

    public java.util.List<String> getCalleeList() {
        return calleeList;
    }
}

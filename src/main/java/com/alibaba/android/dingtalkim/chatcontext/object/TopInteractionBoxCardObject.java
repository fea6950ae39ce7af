package com.alibaba.android.dingtalkim.chatcontext.object;

/** The card of a pinned box: its card instance, the mini app and widget that draw it, and the message it was pinned from. */
public class TopInteractionBoxCardObject {
    public long cardInstanceId;
    public String distributePlatform;
    public String miniAppId;
    public String widgetName;
    public long msgId;
    public long operatorId;
    public long senderId;
}

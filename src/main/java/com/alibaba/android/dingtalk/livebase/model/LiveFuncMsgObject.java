package com.alibaba.android.dingtalk.livebase.model;

/** A function message of the live module. */
public class LiveFuncMsgObject {
    public long msgId;
    public long createdAt;
    public String text;

    /** A text message of the function conversation; any other message (or none) gives null. */
    public static LiveFuncMsgObject fromMsg(com.alibaba.wukong.im.Message message) {
        if (message == null || !(message.messageContent() instanceof com.alibaba.wukong.im.MessageContent.TextContent)) {
            return null;
        }
        LiveFuncMsgObject object = new LiveFuncMsgObject();
        object.msgId = message.messageId();
        object.createdAt = message.createdAt();
        object.text = ((com.alibaba.wukong.im.MessageContent.TextContent) message.messageContent()).text();
        return object;
    }
}

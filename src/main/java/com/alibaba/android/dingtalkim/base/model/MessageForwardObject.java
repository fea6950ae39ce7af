package com.alibaba.android.dingtalkim.base.model;

public class MessageForwardObject {
    /** The conversation forwarded from, and the one forwarded to. */
    public String fromConversationId;
    public String toConversationId;
    /** The message forwarded, by id or as the object. */
    public long messageId;
    public com.alibaba.wukong.im.Message message;
    /** A space file forwarded, with its org and the picture's orientation. */
    public com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo space;
    public long orgId;
    public int orientation;
    public long seed;

    public MessageForwardObject() {
    }

    /** Forwards the message with the id given from one conversation to another. */
    public MessageForwardObject(String fromConversationId, String toConversationId, long messageId, long seed) {
        this.fromConversationId = fromConversationId;
        this.toConversationId = toConversationId;
        this.messageId = messageId;
        this.seed = seed;
    }

    /** Forwards a space file of the org to the conversation. */
    public MessageForwardObject(String toConversationId, long orgId, com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo space, int orientation) {
        this.toConversationId = toConversationId;
        this.orgId = orgId;
        this.space = space;
        this.orientation = orientation;
    }

    public void setMessage(com.alibaba.wukong.im.Message message) {
        this.message = message;
    }
}

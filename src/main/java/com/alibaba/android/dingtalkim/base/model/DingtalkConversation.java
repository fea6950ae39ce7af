package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.wukong.im.Conversation;

/** A conversation as the conversation list shows it. */
public class DingtalkConversation {
    public Conversation mConversation;

    public DingtalkConversation(Conversation conversation) {
        this.mConversation = conversation;
    }

    /** The display form of the conversation; null for null. */
    public static DingtalkConversation castToDisplay(Conversation conversation) {
        return conversation == null ? null : new DingtalkConversation(conversation);
    }
}

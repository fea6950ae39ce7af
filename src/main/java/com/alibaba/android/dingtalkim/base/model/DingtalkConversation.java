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

    /** How a list shows the conversation (4 a forward target, 1 the one a mail came from). */
    public int displayType;

    public DingtalkConversation() {
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /** The display form of the conversation; null for null and, unless allowed, for parents. */
    public static DingtalkConversation castToDisplay(Conversation conversation, boolean allowParent) {
        if (conversation == null || (!allowParent && conversation.isParent())) {
            return null;
        }
        return new DingtalkConversation(conversation);
    }

    /** The title that the list shows, where it differs from the conversation's own. */
    public String title;
}

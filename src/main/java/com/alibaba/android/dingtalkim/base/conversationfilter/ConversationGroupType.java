package com.alibaba.android.dingtalkim.base.conversationfilter;

/** The group a conversation is filed under in the conversation list. */
public enum ConversationGroupType {
    UNKOWN
}

package com.alibaba.android.dingtalkim.chat.appmodel.filter;

import com.alibaba.wukong.im.Conversation;

import unnamed.ChatAppModel;

/** Decides which apps the chat's "+" panel shows for a conversation. */
public interface AddAppModelFilter {
    void resetConversation(Conversation conversation);

    boolean enableToBeShow(Conversation conversation, ChatAppModel appModel);
}

package com.alibaba.android.dingtalkim.plugin.host;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;

/** What the chat screen hands to the parts it hosts. */
public interface IChatMsgHost {
    Activity getActivity();

    Conversation getConversation();
}

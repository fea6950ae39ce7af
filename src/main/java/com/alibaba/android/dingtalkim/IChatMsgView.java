package com.alibaba.android.dingtalkim;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;

/** The chat screen as its plugins and link handlers see it: the screen and its conversation. */
public interface IChatMsgView {
    Activity getActivity();

    Conversation getConversation();
}

package com.alibaba.android.dingtalkim.base.msgsearch;

/** How a message is shown in the chat-detail search list. */
public enum ChatDetailViewType {
    Text
}

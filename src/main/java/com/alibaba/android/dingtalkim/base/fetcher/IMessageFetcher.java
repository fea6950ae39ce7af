package com.alibaba.android.dingtalkim.base.fetcher;

import com.alibaba.wukong.im.Message;

import java.io.Serializable;

/** Hands the picture viewer the messages behind its pictures, by page or by id. */
public interface IMessageFetcher extends Serializable {
    Message getMessage(int position);

    Message getMessageById(long messageId);

    /** Replaces the kept copy of a message that changed. */
    void updateMessage(Message message);
}

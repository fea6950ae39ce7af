package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import unnamed.NumberParser;

/**
 * The burn countdown of a read message of a secret chat: a message's own seconds (extension
 * "countdown") before the row's, and a secret chat's (tag 4, its extension "countdown") for a new one.
 */
public final class MessageCountDownManager {
    private static final MessageCountDownManager INSTANCE = new MessageCountDownManager();

    private MessageCountDownManager() {
    }

    public static MessageCountDownManager getInstance() {
        return INSTANCE;
    }

    public long getCountDownTime(Message message, long countDown) {
        long own = message == null ? 0L : NumberParser.parseLong(message.extension("countdown"), 0L);
        return own > 0 ? own : countDown;
    }

    /** The countdown that reading the message starts; 0 outside a secret chat. */
    public long createCountDown(Message message, Conversation conversation) {
        if (conversation == null || conversation.tag() != 4) {
            return 0L;
        }
        return getCountDownTime(message, NumberParser.parseLong(conversation.extension("countdown"), 0L));
    }
}

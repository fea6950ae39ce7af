package com.alibaba.android.dingtalkim.chat.notify.util;

/** What a conversation row of the list shows beside the title. */
public enum SessionNotifyEnum {
    /** Nothing. */
    NONE,
    /** The number of unread messages. */
    UNREAD_COUNT,
    /** A red dot without a number (muted with unread messages). */
    NOTICE_RED,
    /** The muted mark. */
    SILENCE,
    /** The birthday mark. */
    BIRTH_DAY,
    /** The chat guide mark. */
    CHAT_GUIDE
}

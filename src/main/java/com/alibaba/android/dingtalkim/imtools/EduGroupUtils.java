package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.im.Conversation;

/** Helpers about the conversations of schools ("edu" set in the extension). */
public final class EduGroupUtils {
    private EduGroupUtils() {
    }

    public static boolean isEduConversation(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("edu"));
    }

    public static boolean isEduGroup(Conversation conversation) {
        return isEduConversation(conversation) && conversation.type() == Conversation.TYPE_GROUP;
    }
}

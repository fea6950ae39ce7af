package com.alibaba.android.dingtalkim.imtools;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;

/** Helpers about conversations. */
public final class ConversationUtils {
    private ConversationUtils() {
    }

    /** The conversation's title, or its id when it has none; "" for none. */
    public static String getDisplayName(DingtalkConversation conversation) {
        if (conversation == null || conversation.mConversation == null) {
            return "";
        }
        Conversation c = conversation.mConversation;
        return TextUtils.isEmpty(c.title()) ? c.conversationId() : c.title();
    }

    /** Groups that are not plain groups of people: those of an org's departments ("orgType" set). */
    public static boolean isExcludedGroup(Conversation conversation) {
        return conversation != null && !TextUtils.isEmpty(conversation.extension("orgType"));
    }
}

package com.alibaba.android.ding.widget.floatingwindow.util;

/** How a DING reminder shows (a floating card, or a notice in the list), and the group conversations' ids. */
public final class FloatingViewUtil {
    public enum ShowType {
        FLOAT,
        LIST
    }

    private FloatingViewUtil() {
    }

    /** Single chats are "uid:uid"; a group's id has no ':'. */
    public static boolean isGroupConversation(String conversationId) {
        return conversationId != null && !conversationId.isEmpty() && !conversationId.contains(":");
    }
}

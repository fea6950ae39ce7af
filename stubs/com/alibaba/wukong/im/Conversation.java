// Stand-in for the IM SDK (outside code): a conversation (a single or group chat) and its
// messages. ConversationImpl keeps it in memory.
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;
import java.util.Map;

public interface Conversation {
    int TYPE_SINGLE = 1;
    int TYPE_GROUP = 2;

    enum ConversationStatus {
        NORMAL, QUIT, KICKOUT, DISBAND, HIDE, OFFLINE;

        /** The status as the server numbers it (in this order, from 0). */
        public int typeValue() {
            return ordinal();
        }
    }

    /** How a group's icon was made. */
    enum GroupIconType {
        AUTOMATIC(0), CUSTOM(1);

        private final int value;

        GroupIconType(int value) {
            this.value = value;
        }

        public int typeValue() {
            return value;
        }
    }

    /** What a typing member does. */
    enum TypingCommand {
        UNKNOWN(-1), CANCEL(0), TYPING(1);

        public final int value;

        TypingCommand(int value) {
            this.value = value;
        }

        public static TypingCommand fromValue(int value) {
            for (TypingCommand command : values()) {
                if (command.value == value) {
                    return command;
                }
            }
            return UNKNOWN;
        }
    }

    /** What a member is typing. */
    enum TypingType {
        UNKNOWN(-1), TEXT(0), AUDIO(1);

        public final int value;

        TypingType(int value) {
            this.value = value;
        }

        public static TypingType fromValue(int value) {
            for (TypingType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    String conversationId();

    String title();

    String icon();

    int type();

    long tag();

    ConversationStatus status();

    int unreadMessageCount();

    /** Clears the unread count: every message of the conversation counts as read by me. */
    void resetUnreadCount();

    boolean isNotificationEnabled();

    void updateNotification(boolean enabled, Callback<Void> callback);

    long getOwnerId();

    /** The other member of a single chat. */
    long getPeerId();

    Map<String, String> extension();

    String extension(String key);

    Map<String, String> privateExtension();

    String privateExtension(String key);

    Map<String, String> localExtras();

    Message latestMessage();

    /**
     * Up to count messages older than the anchor (the newest ones when the anchor is null), oldest
     * first; with forward set, the ones newer than the anchor instead.
     */
    void fetchMessages(Message anchor, boolean forward, boolean includeRemote, boolean includeAnchor, int count,
                       Callback<List<Message>> callback);

    void getMessage(long messageId, Callback<Message> callback);

    void getMessage(long messageId, boolean fromRemote, Callback<Message> callback);

    /** Writes the given keys into the extension, keeping the others. */
    void updateExtensionByKeys(Map<String, String> extension);

    /** A parent conversation only groups others (type 0). */
    default boolean isParent() {
        return type() == 0;
    }

    /** When the conversation was pinned to the top of the list; 0 when it is not pinned. */
    long getTop();

    /** Shows a hidden conversation in the list again. */
    void updateToVisible();

    /** Pins the conversation to the top of the list, or unpins it; the callback hears the pin time (0 when unpinned). */
    void stayOnTop(boolean top, Callback<Long> callback);

    /** How many members the conversation has. */
    int totalMembers();
    /** Whether the signed-in user may not speak here ("ban_words" set in the extension). */
    default boolean isUserBanWords() {
        return "1".equals(extension("ban_words"));
    }

    /** Where a conversation is read from: the local store only, or the server too. */
    enum ConversationSourceType {
        FORCE_FROM_LOCAL,
        FROM_SERVER
    }

    /** Up to count messages next to the anchor as the server holds them: older ones, or newer ones when forward. */
    default void listRpcMessages(Message anchor, int count, boolean forward, Callback<List<Message>> callback) {
        fetchMessages(anchor, forward, true, false, count, callback);
    }
}

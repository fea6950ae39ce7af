// Stand-in for the IM SDK (outside code): a chat message. MessageImpl keeps it in memory.
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.Map;

public interface Message extends java.io.Serializable {
    enum MessageStatus {
        OFFLINE, SENDING, SENT, DELETED
    }

    enum MessagePreviewStatus {
        NONE, CREATE, LOADING, SUCCESS, FAIL
    }

    enum MessageType {
        NORMAL, ENCRYPT
    }

    enum CreatorType {
        USER, SYSTEM
    }

    /** 0 until the message is sent. */
    long messageId();

    /** Set when the message is built, and kept once it is sent. */
    String localId();

    /** The conversation that the message was sent to; null before it is sent. */
    Conversation conversation();

    MessageContent messageContent();

    long senderId();

    long createdAt();

    MessageStatus status();

    CreatorType creatorType();

    MessageType messageType();

    long tag();

    Map<String, String> extension();

    String extension(String key);

    Map<String, String> privateExtension();

    String privateExtension(String key);

    /** Extras kept on this device only. */
    Map<String, String> localExtras();

    /** Puts the given extras in localExtras; with replaceAll, the others go. */
    void updateLocalExtrasByKeys(Map<String, String> extras, boolean replaceAll);

    /** A cache of view state that lives with this message object only. */
    void putMemoryCache(String key, Object value);

    Object getMemoryCache(String key);

    int recallStatus();

    int shieldStatus();

    MessagePreviewStatus previewStatus();

    Map<Long, String> atOpenIds();

    Map<Long, String> atCustomRoleIds();

    /** Whether the signed-in user has read it; a message of one's own counts as read. */
    boolean iHaveRead();

    /** Marks the message read by the signed-in user. */
    void read();

    boolean allReceiversRead();

    void sendTo(Conversation conversation, Callback<Message> callback);

    void sendTo(Conversation conversation, Object sendOption, Callback<Message> callback);

    /** Whether the user has tapped the message (a voice message once played). */
    boolean isClicked();

    /** Id of the conversation the message is in; null before it is sent. */
    default String conversationId() {
        return conversation() == null ? null : conversation().conversationId();
    }

    /** How many users opened the message (its file); the server counts them in the extension "click_count". */
    default int clickCount() {
        String count = extension("click_count");
        try {
            return count == null ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

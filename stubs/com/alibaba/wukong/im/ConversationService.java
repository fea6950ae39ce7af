// Stand-in for the IM SDK (outside code): finds, lists and creates conversations.
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;

public interface ConversationService {
    void getConversation(Callback<Conversation> callback, String conversationId);

    /** The conversation if it is known here already, else null; no callback. */
    Conversation getConversationFromMemory(String conversationId);

    void getConversations(Callback<List<Conversation>> callback, List<String> conversationIds);

    /** Up to count conversations, those with the newest messages first. */
    void listConversations(Callback<List<Conversation>> callback, int count, int type);

    void listLocalGroupConversations(Callback<List<Conversation>> callback, int count);

    /**
     * Creates a conversation of the given type with the given members (the signed-in user
     * joins too); a single chat with the same peer is found again rather than made twice.
     */
    void createConversation(Callback<Conversation> callback, String title, String icon, Message firstMessage, int type,
                            Long... openIds);

    void addConversationListener(ConversationListener listener);

    void removeConversationListener(ConversationListener listener);

    void addConversationChangeListener(ConversationChangeListener listener);

    void removeConversationChangeListener(ConversationChangeListener listener);

    /**
     * Creates a group conversation as the params describe: its members (the signed-in user
     * joins too), title, icon, tag and extension; its first message is sent to it.
     */
    void createConversationV2(Callback<Conversation> callback, CreateConversationParams params);

    /** The icon of a group of these members: "$:" and their ids as a JSON array. */
    void generateGroupIcon(List<Long> openIds, Callback<String> callback);

    /**
     * Creates a conversation from the parameters. A single-chat type mask with one participant
     * gives the one-to-one conversation with that user (the existing one, when there is one).
     */
    void createConversation(Callback<Conversation> callback, CreateConversationParams params);

    /**
     * A conversation read from the given source. This replacement keeps every conversation in
     * memory, so each source reads the same store.
     */
    default void getConversation(Callback<Conversation> callback, String conversationId, boolean createIfAbsent,
            Conversation.ConversationSourceType sourceType) {
        getConversation(callback, conversationId);
    }

    /** The conversation, from the local store; the flag would ask the server first (no server here). */
    default void getConversation(Callback<Conversation> callback, String conversationId, boolean fromServer) {
        getConversation(callback, conversationId);
    }
}

package com.alibaba.android.dingtalkim.chatcontext.object;

import com.alibaba.wukong.im.Conversation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The chat's context as the server keeps it on the conversation (a JSON object in its extension "chatContext", or
 * in the user's own private extension): what its top shows.
 */
public class ChatContextUpdateObject {
    public ChatContextUpdateDetailObject topInteractionObject;

    /** The chat's context for all its members; null when it has none or it is not readable. */
    public static ChatContextUpdateObject getObject(Conversation conversation) {
        return conversation == null ? null : parse(conversation.extension("chatContext"));
    }

    /** The chat's context for the user alone. */
    public static ChatContextUpdateObject getPrivateObject(Conversation conversation) {
        return conversation == null ? null : parse(conversation.privateExtension("chatContext"));
    }

    private static ChatContextUpdateObject parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ChatContextUpdateObject.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}

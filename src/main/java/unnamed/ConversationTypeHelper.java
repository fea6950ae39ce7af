/*
 * Maps a conversation's type to its report name: single chats give "single", group chats "group",
 * and any other type "other".
 */
package unnamed;

import com.alibaba.wukong.im.Conversation;

/** The conversation type as reports name it. */
public final class ConversationTypeHelper {
    private ConversationTypeHelper() {
    }

    public static String resolveType(Conversation conversation) {
        if (conversation.type() == Conversation.TYPE_SINGLE) {
            return "single";
        }
        return conversation.type() == Conversation.TYPE_GROUP ? "group" : "other";
    }
}

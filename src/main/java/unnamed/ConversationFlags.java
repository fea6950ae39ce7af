package unnamed;

import com.alibaba.wukong.im.Conversation;

/**
 * The per-conversation "show unread count" flag the user sets when muting (private extension
 * "uuz" "1").
 */
public final class ConversationFlags {
    private ConversationFlags() {
    }

    public static boolean isFlagSet(Conversation conversation) {
        return conversation != null && "1".equals(conversation.privateExtension("uuz"));
    }
}

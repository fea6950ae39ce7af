package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Secret (end-to-end encrypted) conversations: extension "secret" is "1". */
public final class SecretConversationHelper {
    private SecretConversationHelper() {
    }

    public static boolean isSecret(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("secret"));
    }

    /** Features like group to-dos work in every conversation but secret ones. */
    public static boolean isSupported(Conversation conversation) {
        return conversation != null && !isSecret(conversation);
    }
}

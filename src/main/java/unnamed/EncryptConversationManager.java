package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Which chats are end-to-end encrypted: the secret ones (see SecretConversationHelper). */
public final class EncryptConversationManager {
    private static final EncryptConversationManager INSTANCE = new EncryptConversationManager();

    private EncryptConversationManager() {
    }

    public static EncryptConversationManager getInstance() {
        return INSTANCE;
    }

    /** Whether messages to the conversation are encrypted; fromCache asks only what is known here. */
    public boolean isEncryptConversation(Conversation conversation, boolean fromCache) {
        return SecretConversationHelper.isSecret(conversation);
    }
}

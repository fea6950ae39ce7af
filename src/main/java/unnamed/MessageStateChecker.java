package unnamed;

import com.alibaba.wukong.im.Message;

/** Whether a message is end-to-end encrypted: its extension "encrypt" is "1" (or, with checkConversation, its conversation is secret). */
public final class MessageStateChecker {
    private MessageStateChecker() {
    }

    public static boolean isEncrypted(Message message, boolean checkConversation) {
        return "1".equals(message.extension("encrypt"))
                || (checkConversation && SecretConversationHelper.isSecret(message.conversation()));
    }
}

/*
 * Holds one shared instance that reports whether a message's type is ENCRYPT.
 */
package unnamed;

import com.alibaba.wukong.im.Message;

/** Whether a message is end-to-end encrypted. */
public final class MessageEncryptManager {
    private static final MessageEncryptManager INSTANCE = new MessageEncryptManager();

    private MessageEncryptManager() {
    }

    public static MessageEncryptManager getInstance() {
        return INSTANCE;
    }

    public boolean isEncrypted(Message message) {
        // A null message yields false rather than throwing.
        return message != null && message.messageType() == Message.MessageType.ENCRYPT;
    }
}

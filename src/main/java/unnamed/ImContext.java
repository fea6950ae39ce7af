/*
 * Keeps one conversation cache and one message cache in a process-wide singleton. Neither cache
 * stores anything itself. The conversation cache reads ConversationServiceImpl's table. The
 * message cache finds a message through the singleton's conversation cache, and it writes member
 * fields on any message handed to it.
 */
package unnamed;

import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.Map;

/** The IM SDK's caches of conversations and messages, as the push handlers reach them. */
public final class ImContext {
    private static final ImContext INSTANCE = new ImContext();
    private final ConversationCache conversationCache = new ConversationCache();
    private final MessageCache messageCache = new MessageCache();

    private ImContext() {
    }

    public static ImContext getInstance() {
        return INSTANCE;
    }

    public ConversationCache getConversationCache() {
        return conversationCache;
    }

    public MessageCache getMessageCache() {
        return messageCache;
    }

    /** The conversations known on this device. */
    public static final class ConversationCache {
        public ConversationImpl queryByCid(String conversationId) {
            // A null id returns null without a lookup. Each value from the table is cast to
            // ConversationImpl.
            return conversationId == null ? null : (ConversationImpl) ConversationServiceImpl.table().get(conversationId);
        }
    }

    /** The messages known on this device. */
    public static final class MessageCache {
        public MessageImpl getMessage(String conversationId, long messageId) {
            // The nested class is static, so it reaches the singleton's conversation cache. Every
            // MessageCache instance therefore looks in the same conversations.
            ConversationImpl conversation = INSTANCE.conversationCache.queryByCid(conversationId);
            return conversation == null ? null : conversation.findMessage(messageId);
        }

        public void updateMemberTag(String conversationId, MessageImpl message, long memberTag) {
            // conversationId is not used here. Only the message object passed in changes.
            message.memberTag = memberTag;
        }

        public void updateMemberExtension(String conversationId, MessageImpl message, Map<String, String> extension) {
            // Clearing first makes this a full replacement: a null extension leaves the message
            // with no entries. memberExtension itself must be non-null.
            message.memberExtension.clear();
            if (extension != null) {
                message.memberExtension.putAll(extension);
            }
        }
    }
}

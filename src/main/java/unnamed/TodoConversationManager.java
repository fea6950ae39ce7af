package unnamed;

import com.alibaba.wukong.im.Conversation;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Which conversations have a to-do waiting. A conversation counts when it was marked here, or,
 * when the conversation's own data is asked too, when its private extension "todoPending" is "1".
 */
public final class TodoConversationManager {
    private static final TodoConversationManager INSTANCE = new TodoConversationManager();
    private final Set<String> pending = new CopyOnWriteArraySet<>();

    private TodoConversationManager() {
    }

    public static TodoConversationManager getInstance() {
        return INSTANCE;
    }

    public void markPending(String conversationId, boolean isPending) {
        if (conversationId == null) {
            return;
        }
        if (isPending) {
            pending.add(conversationId);
        } else {
            pending.remove(conversationId);
        }
    }

    public boolean hasPendingTodo(Conversation conversation, boolean checkConversation) {
        if (conversation == null) {
            return false;
        }
        if (pending.contains(conversation.conversationId())) {
            return true;
        }
        return checkConversation && conversation.privateExtension() != null
                && "1".equals(conversation.privateExtension().get("todoPending"));
    }
}

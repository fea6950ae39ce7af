/*
 * One shared checker reads the conversation's "forward_forbidden" extension; only the exact string
 * "1" counts as forbidden.
 */
package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Whether a conversation forbids forwarding into it ("forward_forbidden" extension "1"). */
public final class ConversationAccessChecker {
    private static final ConversationAccessChecker INSTANCE = new ConversationAccessChecker();

    private ConversationAccessChecker() {
    }

    public static ConversationAccessChecker getInstance() {
        return INSTANCE;
    }

    public boolean isForbidden(Conversation conversation) {
        // A null conversation, or an absent or different value, counts as allowed.
        return conversation != null && "1".equals(conversation.extension("forward_forbidden"));
    }
}

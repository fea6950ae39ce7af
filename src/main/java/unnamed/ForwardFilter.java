package unnamed;

import com.alibaba.wukong.im.Conversation;

/** The usual forward filter: conversations the user has quit or that are offline are left out. */
public final class ForwardFilter {
    private ForwardFilter() {
    }

    public static boolean shouldFilter(Conversation conversation) {
        return conversation == null
                || conversation.status() == Conversation.ConversationStatus.QUIT
                || conversation.status() == Conversation.ConversationStatus.OFFLINE;
    }
}

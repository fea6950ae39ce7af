package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Forwarding between single users only: every conversation but a single chat is filtered out. */
public final class C2CForwardFilter {
    private C2CForwardFilter() {
    }

    public static boolean shouldFilter(Conversation conversation) {
        return conversation == null || conversation.type() != Conversation.TYPE_SINGLE;
    }
}

package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Helpers about kinds of conversations. */
public final class ConversationHelper {
    /** The tag of a secret (burn-after-reading) chat. */
    public static final long TAG_SECRET = 4L;

    private ConversationHelper() {
    }

    public static boolean isSecretChat(Conversation conversation) {
        return conversation != null && conversation.tag() == TAG_SECRET;
    }
}

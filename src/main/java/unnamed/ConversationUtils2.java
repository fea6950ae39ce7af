package unnamed;

import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;

/** The chat's rules for what is shown outside it. */
public final class ConversationUtils2 {
    private ConversationUtils2() {
    }

    /** A secret chat's files may not be screenshot where they are previewed. */
    public static boolean isScreenShotForbidden(Conversation conversation) {
        return ConversationUtils.isSecretChat(conversation);
    }
}

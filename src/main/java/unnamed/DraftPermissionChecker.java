package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Whether a conversation's draft may be shown. */
public final class DraftPermissionChecker {
    private DraftPermissionChecker() {
    }

    /** A secret chat's draft is hidden while the settings say so. */
    public static boolean shouldHideDraft(Conversation conversation, GlobalSettings.Config config) {
        return config != null && config.hideSecretChatDraft && ConversationHelper.isSecretChat(conversation);
    }
}

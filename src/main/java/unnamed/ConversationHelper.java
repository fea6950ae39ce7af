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

    /**
     * Pins the conversation to the top of the list, or unpins it; a null id is the signed-in user's
     * mail conversation. The callback hears the pin time (0 when unpinned).
     */
    public static void setStickyOnTop(boolean top, String conversationId, com.alibaba.wukong.Callback<Long> callback) {
        String cid = conversationId != null ? conversationId
                : MailNavigator.getConversationId(com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid());
        Conversation conversation = com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class)
                .getConversationFromMemory(cid);
        if (conversation == null) {
            if (callback != null) {
                callback.onException("404", "conversation not found: " + cid);
            }
            return;
        }
        conversation.stayOnTop(top, callback);
    }

    /** Whether the conversation belongs to a realm (an org with its own exclusive deployment): extension "realm" "1". */
    public static void isRealmConversation(Conversation conversation, com.alibaba.wukong.Callback<Boolean> callback) {
        callback.onSuccess(conversation != null && "1".equals(conversation.extension("realm")));
    }

    /** The activity of the context (itself, or the one it wraps); null for another context. */
    public static android.app.Activity toActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    /** The context to open a page from: its activity when it has one. */
    public static android.content.Context wrap(android.content.Context context) {
        android.app.Activity activity = toActivity(context);
        return activity != null ? activity : context;
    }
}

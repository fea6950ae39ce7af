package unnamed;

/** Builds the tracking ids of the chat's controls. */
public final class ChatTracker {
    private ChatTracker() {
    }

    /** The control's id under the page's id: "page.control". */
    public static String buildSpm(String page, String control) {
        return page + "." + control;
    }

    /** Logs a click on a control of the chat (the tracking service is not part of this app). */
    public static void trackClick(com.alibaba.wukong.im.Conversation conversation, String control) {
        android.util.Log.i("ChatTracker", control + " cid=" + (conversation == null ? null : conversation.conversationId()));
    }

    public static void trackConversationClick(com.alibaba.wukong.im.Conversation conversation, String control) {
        trackClick(conversation, control);
    }

    public static void trackMessageClick(com.alibaba.wukong.im.Message message, String control) {
        trackClick(message == null ? null : message.conversation(), control);
    }

    public static void trackClickWithParams(com.alibaba.wukong.im.Conversation conversation, String control, java.util.Map<String, String> params) {
        android.util.Log.i("ChatTracker", control + " " + params + " cid=" + (conversation == null ? null : conversation.conversationId()));
    }
}

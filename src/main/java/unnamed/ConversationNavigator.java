package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a conversation. The chat screen itself is not in this build, so the request goes out as an
 * intent with this action and the conversation id and target uid as extras; whatever screen
 * registers the action shows it.
 */
public class ConversationNavigator {
    public static final String ACTION_OPEN_CONVERSATION = "com.alibaba.android.dingtalkim.OPEN_CONVERSATION";
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_TARGET_UID = "target_uid";

    private ConversationNavigator() {
    }

    public static void navigate(Context context, String conversationId, long targetUid) {
        if (context == null || conversationId == null) {
            return;
        }
        Intent intent = new Intent(ACTION_OPEN_CONVERSATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CONVERSATION_ID, conversationId);
        intent.putExtra(EXTRA_TARGET_UID, targetUid);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ImLogger.error("ConversationNavigator ", "no screen for conversation " + conversationId);
        }
    }

    public static void openConversation(Context context, String conversationId) {
        navigate(context, conversationId, 0L);
    }

    /** Opens a DING's detail page (with its conversation or extra). */
    public static void openDing(Context context, String dingId, String extra, android.os.Bundle args, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("dingtalk://dingtalkclient/page/ding_detail?dingId=" + dingId));
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra", extra);
        if (args != null) {
            intent.putExtras(args);
        }
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            DingLogger.d("no DING page for ", dingId);
        }
    }
}

package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/**
 * Opens the page of a conversation shortcut through the app's links.
 */
public class ShortcutLauncher {
    public static void open(Activity activity, long shortcutId) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/conversation_shortcut?id=" + shortcutId, null);
    }

    /** Opens the chat of the conversation that the list item wraps. */
    public static void open(com.alibaba.android.dingtalkim.base.model.DingtalkConversation conversation) {
        String cid = com.alibaba.android.dingtalkim.imtools.ConversationUtils.getConversationId(conversation);
        ConversationNavigator.navigate(AppContextHolder.getInstance().getContext(), cid, 0L);
    }

    /** Opens the page of the address from the context. */
    public static void openUrl(android.content.Context context, String url) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(url, null);
    }

    /** Opens the shortcut's page, saying where it was opened from. */
    public static void launch(Activity activity, long shortcutId, String source) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/conversation_shortcut?id=" + shortcutId + "&source=" + source, null);
    }

    /** Opens the settings page of the conversation, with the extras (e.g. the setting to show). */
    public static void openChatSetting(Activity activity, String cid, android.os.Bundle extras) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/chat_setting?cid=" + cid, intent -> extras == null ? intent : intent.putExtras(extras));
    }
}

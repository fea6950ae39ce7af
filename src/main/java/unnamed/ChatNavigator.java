package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** Opens the chat pages. */
public final class ChatNavigator {
    private ChatNavigator() {
    }

    /** Opens the chat screen; the rewriter names the conversation and the screen's mode. */
    public static void openConversation(Activity activity, Message message, IntentRewriter rewriter) {
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        if (message != null && message.conversation() != null) {
            intent.putExtra("conversation_id", message.conversation().conversationId());
        }
        activity.startActivity(rewriter == null ? intent : rewriter.onIntentRewrite(intent));
    }

    /** Opens the conversation's settings page (its URL), with the conversation's id and the extras. */
    public static void openChatSettings(Activity activity, String url, Conversation conversation, Bundle extras) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(url, intent -> {
            intent.putExtra("conversation_id", conversation.conversationId());
            if (extras != null) {
                intent.putExtras(extras);
            }
            return intent;
        });
    }
}

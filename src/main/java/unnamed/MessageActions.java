package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.wukong.im.Message;

/** What a tap on a message elsewhere does: opens its chat at the message (which blinks). */
public final class MessageActions {
    private MessageActions() {
    }

    public static void openMessage(Activity activity, Message message) {
        if (activity == null || message == null || message.conversation() == null) {
            return;
        }
        Intent intent = new Intent(activity, ChatMsgActivity.class);
        intent.putExtra("conversation_id", message.conversation().conversationId());
        intent.putExtra("message_id", message.messageId());
        activity.startActivity(intent);
    }
}

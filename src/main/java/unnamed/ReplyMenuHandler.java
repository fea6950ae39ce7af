/*
 * Handles the Reply item of a chat message's menu. The setters store the reply text, the
 * send-at-once flag and the at-mention map; set them before handle runs. handle marks the tapped
 * message as the activity's current message. If reply text is set, it then either builds and sends
 * a text message into the conversation or appends the text, with its mentions, to the input box.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.activities.ChatMsgBaseActivity;
import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import java.util.Map;

/**
 * The Reply item of a message's menu: the chat takes the message as the one replied to, and the
 * reply's text goes into the input, or is sent at once.
 */
public class ReplyMenuHandler implements ChatMenuHandler {
    private String replyText;
    private boolean sendDirectly;
    private Map<Long, String> atOpenIds;

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public void setSendDirectly(boolean sendDirectly) {
        this.sendDirectly = sendDirectly;
    }

    public void setAtOpenIds(Map<Long, String> atOpenIds) {
        this.atOpenIds = atOpenIds;
    }

    @Override
    public void handle(Context context, Conversation conversation, Message message, long via,
                       ChatMenuContext menuContext, PicMenuItem clickedItem) {
        // Any other kind of context, or a null message, ends the call before anything is changed.
        if (!(context instanceof ChatMsgBaseActivity) || message == null) {
            return;
        }
        ChatMsgBaseActivity activity = (ChatMsgBaseActivity) context;
        // The message becomes current even when no reply text follows.
        activity.currentMessage = message;
        if (TextUtils.isEmpty(replyText)) {
            return;
        }
        // When sendDirectly is set but the conversation is null, the text goes to the input box
        // instead.
        if (sendDirectly && conversation != null) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage(replyText).sendTo(conversation, null);
        } else {
            activity.appendToInput(replyText, atOpenIds, null);
        }
    }
}

package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wukong.im.Conversation;

/** Tells the open screens, by local broadcast, that a member of a conversation is typing. */
public final class TypingNotifier {
    public static final String ACTION_TYPING = "com.workapp.conversation.TYPING";
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_COMMAND = "typing_command";
    public static final String EXTRA_TYPE = "typing_type";

    private TypingNotifier() {
    }

    public static void notifyTyping(Conversation conversation, Conversation.TypingCommand command, Conversation.TypingType type) {
        Intent intent = new Intent(ACTION_TYPING)
                .putExtra(EXTRA_CONVERSATION_ID, conversation.conversationId())
                .putExtra(EXTRA_COMMAND, command.name())
                .putExtra(EXTRA_TYPE, type.name());
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }
}

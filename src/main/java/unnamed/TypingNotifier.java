/*
 * Sends two kinds of local broadcast on the app context: a typing event for one conversation, and
 * a batch of changed conversation ids. Receivers read the extras through the public key constants.
 * The typing command and type are sent as their enum constant names (Strings), not as enum values.
 */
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

    /**
     * The conversation, command and type must all be non-null, because each is dereferenced while
     * the intent is built.
     */
    public static void notifyTyping(Conversation conversation, Conversation.TypingCommand command, Conversation.TypingType type) {
        Intent intent = new Intent(ACTION_TYPING)
                .putExtra(EXTRA_CONVERSATION_ID, conversation.conversationId())
                .putExtra(EXTRA_COMMAND, command.name())
                .putExtra(EXTRA_TYPE, type.name());
        // LocalBroadcastManager delivers only within this process, to receivers registered with it
        // for ACTION_TYPING.
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }

    public static final String ACTION_CONVERSATIONS_CHANGED = "com.workapp.conversation.CHANGED";
    public static final String EXTRA_CONVERSATION_IDS = "conversation_ids";

    /** Tells the conversation list that these conversations changed, so their entries are drawn again. */
    public static void notifyConversationsChanged(java.util.ArrayList<Conversation> conversations) {
        // Null or empty input sends nothing, so receivers never get an empty id list.
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        java.util.ArrayList<String> ids = new java.util.ArrayList<>();
        // One id per conversation, in list order; duplicate conversations in the input give
        // duplicate ids.
        for (Conversation conversation : conversations) {
            ids.add(conversation.conversationId());
        }
        Intent intent = new Intent(ACTION_CONVERSATIONS_CHANGED).putStringArrayListExtra(EXTRA_CONVERSATION_IDS, ids);
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }
}

package unnamed;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** Follows the live's conversation: its status and the end message of the live. */
public interface ConversationStatusListener {
    void onConversationStatus(Conversation.ConversationStatus status);

    void onEndMessage(String action, Message message);

    default void setConversation(String cid, String liveUuid) {
    }

    default void bind(String cid, String liveUuid) {
        setConversation(cid, liveUuid);
    }

    default void start() {
    }

    default void release() {
    }

    default boolean isEnded() {
        return false;
    }

    default boolean isShowing() {
        return false;
    }
}

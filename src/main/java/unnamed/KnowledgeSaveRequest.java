/*
 * Holds the conversation id and message ids of a request, set either from raw values or from IM
 * Conversation and Message objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Messages of a conversation to save into a knowledge library. */
public class KnowledgeSaveRequest {
    public String conversationId;
    /**
     * Starts as an empty list, so a request with no messages set sends no ids.
     */
    public List<Long> messageIds = new ArrayList<>();

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setMessageIds(List<Long> messageIds) {
        // The given list is stored as it is, not copied, and may be null.
        this.messageIds = messageIds;
    }

    public void setConversation(com.alibaba.wukong.im.Conversation conversation) {
        // The conversation must not be null.
        this.conversationId = conversation.conversationId();
    }

    public void setMessages(List<com.alibaba.wukong.im.Message> messages) {
        // Replaces any ids set before, in the same order as the messages.
        messageIds = new ArrayList<>();
        for (com.alibaba.wukong.im.Message message : messages) {
            messageIds.add(message.messageId());
        }
    }
}

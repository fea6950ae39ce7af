// Stand-in for the IM SDK (outside code): forwards messages and tells listeners about messages.
package com.alibaba.wukong.im;

import com.alibaba.wukong.Callback;

import java.util.List;

public interface MessageService {
    void addMessageListener(MessageListener listener);

    void removeMessageListener(MessageListener listener);

    /** Sends a copy of the message to the conversation. */
    void forwardV2(Message message, String toConversationId, Object sendOption, Callback<Message> callback);

    void forwardWithTransform(Message message, String toConversationId, Object sendOption, Callback<Message> callback);

    void forwardWithTransformBatch(List<Message> messages, String toConversationId, Object sendOption,
                                   Callback<List<Message>> callback);

    /** Asks the server whether each member read each of my secret messages. */
    void querySecretMsgReadStatus(List<QuerySecretMsgReadStatusObject> queries,
                                  Callback<List<SecretMsgReadStatusObject>> callback);

    /** Records on this device that every receiver of these messages read them. */
    void updateMsgAllRead(String conversationId, List<Message> messages, Callback<Void> callback);

    /** The messages of the ids that the device holds, in the ids' order. */
    void getMessages(List<Long> messageIds, Callback<List<Message>> callback);
}

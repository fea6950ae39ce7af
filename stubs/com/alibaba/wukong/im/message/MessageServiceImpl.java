// Stand-in for the IM SDK (outside code): forwards copies of messages and tells the message
// listeners, on the main looper, what was added, changed or removed.
package com.alibaba.wukong.im.message;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;
import com.alibaba.wukong.im.QuerySecretMsgReadStatusObject;
import com.alibaba.wukong.im.SecretMsgReadStatusObject;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageServiceImpl implements MessageService {
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void forwardV2(Message message, String toConversationId, Object sendOption, Callback<Message> callback) {
        forwardWithTransform(message, toConversationId, sendOption, callback);
    }

    @Override
    public void forwardWithTransform(Message message, String toConversationId, Object sendOption,
                                     Callback<Message> callback) {
        if (message == null) {
            CallbackUtils.onException(callback, "101002", "PARAMETER_ERR");
            return;
        }
        Conversation target = IMEngine.getIMService(ConversationService.class).getConversationFromMemory(toConversationId);
        MessageImpl.copyOf(message).sendTo(target, sendOption, callback);
    }

    @Override
    public void forwardWithTransformBatch(List<Message> messages, String toConversationId, Object sendOption,
                                          Callback<List<Message>> callback) {
        Conversation target = IMEngine.getIMService(ConversationService.class).getConversationFromMemory(toConversationId);
        if (messages == null || messages.isEmpty() || target == null) {
            CallbackUtils.onException(callback, "101002", "PARAMETER_ERR");
            return;
        }
        List<Message> sent = new ArrayList<>();
        for (Message message : messages) {
            MessageImpl copy = MessageImpl.copyOf(message);
            copy.sendTo(target, sendOption, null);
            sent.add(copy);
        }
        CallbackUtils.onSuccess(callback, sent);
    }

    public void notifyAdded(List<Message> messages, MessageListener.DataType dataType) {
        for (MessageListener listener : listeners) {
            CallbackUtils.post(() -> listener.onAdded(messages, dataType));
        }
    }

    public void notifyChanged(List<Message> messages) {
        for (MessageListener listener : listeners) {
            CallbackUtils.post(() -> listener.onChanged(messages));
        }
    }

    public void notifyRemoved(List<Message> messages) {
        for (MessageListener listener : listeners) {
            CallbackUtils.post(() -> listener.onRemoved(messages));
        }
    }

    @Override
    public void querySecretMsgReadStatus(List<QuerySecretMsgReadStatusObject> queries,
                                         Callback<List<SecretMsgReadStatusObject>> callback) {
        List<SecretMsgReadStatusObject> answers = new ArrayList<>();
        if (queries != null) {
            for (QuerySecretMsgReadStatusObject query : queries) {
                MessageImpl message = find(query.msgId);
                if (message != null) {
                    SecretMsgReadStatusObject answer = new SecretMsgReadStatusObject();
                    answer.msgId = query.msgId;
                    answer.openId = query.openId;
                    answer.read = message.readers.contains(query.openId);
                    answers.add(answer);
                }
            }
        }
        CallbackUtils.onSuccess(callback, answers);
    }

    @Override
    public void updateMsgAllRead(String conversationId, List<Message> messages, Callback<Void> callback) {
        List<Message> changed = new ArrayList<>();
        if (messages != null) {
            for (Message message : messages) {
                if (message instanceof MessageImpl && !((MessageImpl) message).allReceiversReadHere) {
                    ((MessageImpl) message).allReceiversReadHere = true;
                    changed.add(message);
                }
            }
        }
        if (!changed.isEmpty()) {
            notifyChanged(changed);
        }
        CallbackUtils.onSuccess(callback, null);
    }

    private static MessageImpl find(long messageId) {
        for (Object value : ConversationServiceImpl.table().values()) {
            MessageImpl message = ((ConversationImpl) value).findMessage(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void getMessages(List<Long> messageIds, Callback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        if (messageIds != null) {
            for (Long id : messageIds) {
                MessageImpl message = id == null ? null : find(id);
                if (message != null) {
                    found.add(message);
                }
            }
        }
        CallbackUtils.onSuccess(callback, found);
    }
}

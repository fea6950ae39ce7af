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
}

// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SystemMessage;

/** One meeting's message service: a system message that the server sends reaches each listener. */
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

    /** The meeting server sends a system message. */
    public void receive(SystemMessage message) {
        for (MessageListener listener : listeners) {
            listener.onSystemMessage(message);
        }
    }

    /** The meeting server pushes a notification. */
    public void receivePush(unnamed.PushMessage message) {
        for (MessageListener listener : listeners) {
            listener.onPushMessage(message);
        }
    }
}

// Stand-in for the RPC runtime's push channel (outside code): the handlers by topic, and the
// delivery of what the in-process server pushes, on the main thread as the real channel does.
package com.selrovel.idl.client.push;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private final Map<String, ReceiverMessageHandler<?>> handlers = new ConcurrentHashMap<>();

    private PushClient() {
    }

    public static PushClient getInstance() {
        return INSTANCE;
    }

    /** Registers the handler of its topic, in place of any earlier one. */
    public void register(ReceiverMessageHandler<?> handler) {
        handlers.put(handler.getTopic(), handler);
    }

    /** Hands a pushed model to the handler of its topic; the server is told its ack. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void push(String topic, Object model, ReceiverMessageHandler.AckCallback ack) {
        ReceiverMessageHandler handler = handlers.get(topic);
        if (handler == null) {
            if (ack != null) {
                ack.failed("no handler for " + topic);
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> handler.onReceived(handler.getType().cast(model), ack));
    }
}

// Stand-in for the IM SDK's sync channel (outside code): the handler of each business type, and the
// delivery of what the in-process server syncs down, on the main thread.
package com.alibaba.wukong.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SyncService {
    private static final SyncService INSTANCE = new SyncService();
    private final Map<Integer, SyncDataHandler<?>> handlers = new ConcurrentHashMap<>();

    private SyncService() {
    }

    public static SyncService getInstance() {
        return INSTANCE;
    }

    /** Registers the handler of its business type, in place of any earlier one. */
    public void registerHandler(SyncDataHandler<?> handler) {
        handlers.put(handler.getBizType(), handler);
    }

    /** Hands a synced batch of one business type to its handlers; the ack says whether it was handled. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sync(int bizType, List<?> models, SyncAck ack) {
        SyncDataHandler handler = handlers.get(bizType);
        if (handler == null) {
            if (ack != null) {
                ack.failed();
            }
            return;
        }
        List typed = new ArrayList();
        for (Object model : models) {
            typed.add(model == null ? null : handler.getType().cast(model));
        }
        new Handler(Looper.getMainLooper()).post(() -> handler.onReceived(typed, ack));
    }

    private final Map<String, List<SyncEventListener>> eventListeners = new ConcurrentHashMap<>();

    /** Registers a listener of a stream's events (a "too long" gap) for the topic. */
    public void addStreamEventListener(SyncType syncType, String topic, SyncEventListener listener) {
        eventListeners.computeIfAbsent(syncType + "/" + topic, key -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(listener);
    }

    /** The stream fell too far behind for the topic: its listeners pull what they missed. */
    public void notifyTooLong(SyncType syncType, String topic, SyncAck ack) {
        List<SyncEventListener> listeners = eventListeners.get(syncType + "/" + topic);
        if (listeners != null) {
            for (SyncEventListener listener : listeners) {
                listener.onTooLong2(ack);
            }
        }
    }
}

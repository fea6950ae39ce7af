/*
 * Delivers each posted event to the listeners registered at that moment, in order of registration,
 * on the caller's thread.
 */
package com.alibaba.alimei.framework.eventcenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The mail SDK's events: each posted event goes to every registered listener. */
public class EventCenter {
    public interface EventListener {
        void onEvent(Object event);
    }

    /**
     * A copy-on-write list lets a listener register or unregister while an event is posted, and
     * that post goes on over the old snapshot.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void postEventMessage(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}

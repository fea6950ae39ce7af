package com.alibaba.android.mozisdk.conf;

import java.util.concurrent.CopyOnWriteArrayList;

/** A member of a meeting, whose state changes (mic, camera ...) its listeners hear of. */
public class ConfMember {
    private final CopyOnWriteArrayList<StateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addStateChangeListener(StateChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeStateChangeListener(StateChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that one of the member's states changed. */
    public void notifyStateChange(StateType type) {
        StateChangeEvent event = new StateChangeEvent(type);
        for (StateChangeListener listener : listeners) {
            listener.onStateChange(event);
        }
    }

    public enum StateType {
        Mic,
        Camera,
        Role
    }

    public static class StateChangeEvent {
        private final StateType stateType;

        public StateChangeEvent(StateType stateType) {
            this.stateType = stateType;
        }

        public StateType getStateType() {
            return stateType;
        }

        public StateType getType() {
            return stateType;
        }
    }

    public interface StateChangeListener {
        void onStateChange(StateChangeEvent state);
    }

    private volatile boolean host;

    public boolean isHost() {
        return host;
    }

    /** Whether the member hosts the meeting (a co-host counts when includeCoHost is true; this stand-in has none). */
    public boolean isHost(boolean includeCoHost) {
        return host;
    }

    /** Makes the member host or takes it away; the listeners hear of the role change. */
    public void setHost(boolean host) {
        this.host = host;
        notifyStateChange(StateType.Role);
    }
}

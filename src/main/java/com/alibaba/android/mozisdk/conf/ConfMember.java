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
        Camera
    }

    public static class StateChangeEvent {
        private final StateType stateType;

        public StateChangeEvent(StateType stateType) {
            this.stateType = stateType;
        }

        public StateType getStateType() {
            return stateType;
        }
    }

    public interface StateChangeListener {
        void onStateChange(StateChangeEvent state);
    }
}

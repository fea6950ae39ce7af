package com.alibaba.android.mozisdk.conf;

/** The settings of a meeting. */
public class ConfInfo {
    /** Whether others may still join the meeting. */
    public enum LockStatus {
        Unlocked,
        Locked
    }

    /** The meeting's title. */
    public String title;

    /** The meeting's conversation. */
    public String conversationId;

    /** Only the hosts may invite. */
    public boolean inviteLocked;

    public String getConversationId() {
        return conversationId;
    }

    /** The call goes out through the org's business number. */
    public boolean bizCall;

    public boolean isBizCall() {
        return bizCall;
    }

    /** Only the hosts may share in this meeting. */
    public boolean shareLocked;

    /** The live stream's status as the meeting server tells it (0: none; see LiveStatusUtils). */
    public int liveStatus;

    public int getLiveStatus() {
        return liveStatus;
    }

    /** Which of the meeting's settings changed. */
    public enum StateType {
        WaitingRoom
    }

    /** A change of one of the meeting's settings. */
    public static class StateChangeEvent {
        private final StateType stateType;

        public StateChangeEvent(StateType stateType) {
            this.stateType = stateType;
        }

        public StateType getStateType() {
            return stateType;
        }
    }

    /** Hears the meeting's settings change. */
    public interface StateChangeListener {
        void onStateChange(StateChangeEvent stateChange);
    }

    private final java.util.List<StateChangeListener> stateChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addStateChangeListener(StateChangeListener listener) {
        if (listener != null && !stateChangeListeners.contains(listener)) {
            stateChangeListeners.add(listener);
        }
    }

    public void removeStateChangeListener(StateChangeListener listener) {
        stateChangeListeners.remove(listener);
    }

    /** Those who join wait until a host lets them in. */
    public volatile boolean waitingRoomEnabled;

    /** The paid functions (ConfBizFunction names) that the meeting server says the org has. */
    public final java.util.Set<String> enabledFunctions = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The live class that the meeting holds (its comments are the live's), or null. */
    public String uuid;

    public String getUuid() {
        return uuid;
    }

    /** When the meeting began (ms since the epoch). */
    public long startTime;
}

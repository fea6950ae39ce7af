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
        StateChangeEvent event = new StateChangeEvent(type, this);
        for (StateChangeListener listener : listeners) {
            listener.onStateChange(event);
        }
    }

    public enum StateType {
        Mic,
        Camera,
        Role,
        Chat,
        Attend,
        AttendSubStatus,
        Publish
    }

    public static class StateChangeEvent {
        private final StateType stateType;

        public StateChangeEvent(StateType stateType) {
            this.stateType = stateType;
        }

        public StateType getStateType() {
            return stateType;
        }

        private ConfMember member;

        public StateChangeEvent(StateType stateType, ConfMember member) {
            this(stateType);
            this.member = member;
        }

        /** The member whose state changed. */
        public ConfMember getMember() {
            return member;
        }

        public StateType getType() {
            return stateType;
        }

        private java.util.Map<String, Object> extras;

        /** The change with what the meeting server sends beside it (such as the previous sub-status, "k_pre_sub_code"). */
        public StateChangeEvent(StateType stateType, ConfMember member, java.util.Map<String, Object> extras) {
            this(stateType, member);
            this.extras = extras;
        }

        /** The user id of the member whose state changed. */
        public String getMemberId() {
            return member == null ? null : member.getUid();
        }

        public java.util.Map<String, Object> getExtras() {
            return extras;
        }
    }

    public interface StateChangeListener {
        void onStateChange(StateChangeEvent state);
    }

    /** Whether the member is in the meeting now, asked in, or gone. */
    public enum AttendState {
        Inviting,
        Active,
        Leaved,
        Kicked
    }

    private volatile boolean self;
    private volatile boolean host;
    private volatile AttendState attendState = AttendState.Active;
    private final java.util.Map<String, unnamed.SpeakPermission> permissions = new java.util.concurrent.ConcurrentHashMap<>();

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** Whether the member hosts the meeting (a co-host counts when includeCoHost is true; this stand-in has none). */
    public boolean isHost(boolean includeCoHost) {
        return host;
    }

    /** Makes the member host or takes it away; the listeners hear of the role change. */
    public void setHost(boolean host) {
        this.host = host;
        StateChangeEvent event = new StateChangeEvent(StateType.Role, this);
        for (StateChangeListener listener : listeners) {
            listener.onStateChange(event);
        }
    }

    public AttendState getAttendState() {
        return attendState;
    }

    public void setAttendState(AttendState attendState) {
        this.attendState = attendState;
    }

    /** The member's permission of that name, null when the member has none. */
    public unnamed.SpeakPermission getPermission(String key) {
        return permissions.get(key);
    }

    /** Gives the member that permission; returns the one it replaces. */
    public unnamed.SpeakPermission setPermission(unnamed.SpeakPermission permission) {
        unnamed.SpeakPermission old = permissions.put(permission.key, permission);
        for (PermissionChangeListener listener : permissionListeners) {
            listener.onPermissionChange(permission.key, old, permission);
        }
        return old;
    }

    private volatile String uid;
    private volatile String displayName;

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    /** Why a member's state changed. */
    public enum StateCause {
        Default,
        Mic_Apply
    }

    /** Hears a permission of the member change. */
    public interface PermissionChangeListener {
        void onPermissionChange(String key, unnamed.SpeakPermission oldPermission, unnamed.SpeakPermission newPermission);
    }

    private final CopyOnWriteArrayList<PermissionChangeListener> permissionListeners = new CopyOnWriteArrayList<>();

    public void addPermissionListener(PermissionChangeListener listener) {
        permissionListeners.addIfAbsent(listener);
    }

    public void removePermissionListener(PermissionChangeListener listener) {
        permissionListeners.remove(listener);
    }

    public boolean isHost() {
        return host;
    }

    /** Who the member is on the meeting server. */
    public static class Agent {
        public final String userId;

        public Agent(String userId) {
            this.userId = userId;
        }

        /** The name that the member joined under, when it is not the profile's. */
        public String userNick;
        /** The member's name in the org, shown beside the joined name. */
        public String originNick;
        public boolean pstnUser;
        /** A meeting-room device (MCU) that joined the meeting. */
        public boolean mcu;

        /** The member joined by phone. */
        public boolean isPstnUser() {
            return pstnUser;
        }
    }

    public Agent getAgent() {
        Agent agent = new Agent(uid);
        agent.userNick = agentNick;
        agent.originNick = originNick;
        agent.pstnUser = pstnUser;
        agent.mcu = mcu;
        return agent;
    }

    private volatile boolean cameraOpen;

    /** The member's camera is on. */
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    /** The meeting server tells that the member's camera went on or off; the listeners hear of it. */
    public void setCameraOpen(boolean open) {
        if (cameraOpen != open) {
            cameraOpen = open;
            StateChangeEvent event = new StateChangeEvent(StateType.Camera, this);
            for (StateChangeListener listener : listeners) {
                listener.onStateChange(event);
            }
        }
    }

    private volatile boolean micOpen;
    private volatile boolean speaking;

    /** The member's mic is on. */
    public boolean isMicOpen() {
        return micOpen;
    }

    /** The meeting server tells that the member's mic went on or off; the listeners hear of it. */
    public void setMicOpen(boolean open) {
        micOpen = open;
        notifyStateChange(StateType.Mic);
    }

    /** The engine hears the member speak now. */
    public boolean isSpeaking() {
        return speaking;
    }

    /** The engine's voice detection tells that the member started or stopped speaking; the listeners hear of it. */
    public void setSpeaking(boolean speaking) {
        if (this.speaking != speaking) {
            this.speaking = speaking;
            notifyStateChange(StateType.Mic);
        }
    }

    /** What the member shows of itself in the list: a raised hand or being away. */
    public enum ChatState {
        STATE_NONE,
        STATE_HAND_UP,
        STATE_LEAVE
    }

    private volatile ChatState chatState = ChatState.STATE_NONE;
    private volatile String agentNick;
    private volatile String originNick;
    private volatile boolean pstnUser;
    private volatile boolean sipUser;
    private volatile boolean mcu;

    public ChatState getChatState() {
        return chatState;
    }

    /** The member raises or lowers a hand, or steps away; the listeners hear of it. */
    public void setChatState(ChatState chatState) {
        this.chatState = chatState;
        notifyStateChange(StateType.Chat);
    }

    /** The member joined from a SIP device. */
    public boolean isSipUser() {
        return sipUser;
    }

    /** How the member joined, as the meeting server tells: its joined and org names, by phone, by SIP or as a meeting-room device. */
    public void setJoinInfo(String userNick, String originNick, boolean pstnUser, boolean sipUser, boolean mcu) {
        this.agentNick = userNick;
        this.originNick = originNick;
        this.pstnUser = pstnUser;
        this.sipUser = sipUser;
        this.mcu = mcu;
    }

    /** What the member publishes; null while it publishes no screen. */
    public enum PublishState {
        ScreenPublished
    }

    private volatile PublishState publishState;

    public PublishState getPublishState() {
        return publishState;
    }

    /** The member starts or stops publishing its screen; the listeners hear of it. */
    public void setPublishState(PublishState publishState) {
        this.publishState = publishState;
        notifyStateChange(StateType.Publish);
    }

    private volatile boolean recording;

    /** The member records the meeting on its own device. */
    public boolean isRecording() {
        return recording;
    }

    /** The meeting server tells that the member records or stopped; the listeners hear of it. */
    public void setRecording(boolean recording) {
        this.recording = recording;
        notifyStateChange(StateType.Attend);
    }
}

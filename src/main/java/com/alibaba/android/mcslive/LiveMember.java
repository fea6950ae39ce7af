package com.alibaba.android.mcslive;

/**
 * A member of a link-mic live as the streaming engine reports it: who it is, how it attends, and
 * whether its camera, mic, screen share and full screen are on.
 */
public class LiveMember {

    /** How a member attends the live. */
    public enum AttendState {
        Inviting,
        Active,
        InviteFailed,
        Leaved,
        Kicked
    }

    /** The user behind a member. */
    public static class Agent {
        public String userNick;
    }

    private final String uid;
    private final Agent agent = new Agent();
    private AttendState attendState = AttendState.Inviting;
    private boolean host;
    private boolean self;
    private boolean screenSharing;
    private boolean fullScreen;
    private boolean cameraOpen;
    private boolean micOpen;

    public LiveMember(String uid, String nick) {
        this.uid = uid;
        this.agent.userNick = nick;
    }

    public String getUid() {
        return uid;
    }

    public Agent getAgent() {
        return agent;
    }

    public AttendState getAttendState() {
        return attendState;
    }

    public void setAttendState(AttendState attendState) {
        this.attendState = attendState;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isScreenSharing() {
        return screenSharing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        this.cameraOpen = cameraOpen;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean micOpen) {
        this.micOpen = micOpen;
    }

    /** What a member publishes. */
    public enum PublishState {
        None,
        Published,
        ScreenPublished
    }

    /** Why a member's state changed: by the member alone, or told to the others too. */
    public enum StateCause {
        LocalOnly,
        User
    }

    private PublishState publishState = PublishState.None;

    public PublishState getPublishState() {
        return publishState;
    }

    public void setPublishState(PublishState publishState) {
        this.publishState = publishState;
    }

    /** A change of a member's state (mic, camera, publishing), as member listeners hear it. */
    public static class StateChange {
        public LiveMember member;
    }
}

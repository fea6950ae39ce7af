package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.conf.service.PublishService;
import com.alibaba.android.mozisdk.conf.service.ScreencastService;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/** One meeting that the user is in: its services, its media client and the user as a member. */
public interface IConfSession {
    /** The meeting's service of that API, made for this meeting on first use. */
    <T> T getAPI(Class<T> api);

    PublishService getPublishService();

    ScreencastService getScreencastService();

    ConfMember getSelf();

    McsClientInterface getMcsClient();

    boolean isMicOpen();

    void addSessionEventListener(SessionEventListener listener);

    /** Hears the engine's events of the meeting. */
    interface SessionEventListener {
        void onEvent(com.alibaba.android.mozisdk.statistic.Event event);

        void onServerDisconnected();
    }

    /** The members in the meeting now. */
    ConfMemberList getSessionMembers();

    /** Where the meeting is: set up, ringing, running, ended. */
    enum ConfState {
        Init,
        Idle,
        Calling,
        Running,
        Ended
    }

    ConfState getState();

    /** Hears the meeting's state change. */
    interface ConfStateListener {
        void onStateChange(ConfState oldState, ConfState newState);
    }

    /** Hears changes of the meeting's settings. */
    interface ConfChangeListener {
        void onLockStatusChange(ConfInfo.LockStatus oldStatus, ConfInfo.LockStatus newStatus);

        void onBizTypeChange(String oldBizType, String newBizType);
    }

    void addConfStateListener(ConfStateListener listener);

    void removeConfStateListener(ConfStateListener listener);

    void addConfChangeListener(ConfChangeListener listener);

    void removeConfChangeListener(ConfChangeListener listener);

    /** What the meeting's business type asks of the engine; null when it asks nothing. */
    com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate getConfBizDelegate();

    SessionRecord getSessionRecord();

    /** The values that this device's pieces of the meeting publish to each other. */
    com.alibaba.android.mozisdk.framework.extension.ValueExtension getLocalExtension();

    /** Turns the user's mic on or off. */
    void setMicOpen(boolean open);

    /** How the user joins the meeting. */
    ConfPreset getConfPreset();

    /** The meeting's business type (a VoIP call, ...); null for a plain meeting. */
    String getBizType();

    /** The user leaves; the meeting goes on for the others. */
    void leave();

    /** The host ends the meeting for everyone. */
    void terminate();

    /** The meeting's id on the meeting server. */
    String getConfId();

    /** The meeting's settings (its title, ...). */
    ConfInfo getConfInfo();

    /** Hears members join, leave and change their state. */
    interface MemberListener {
        void onMemberAdd(ConfMember member);

        void onMemberRemove(ConfMember member);

        void onMemberStateChange(ConfMember.StateChangeEvent event);
    }

    void addMemberListener(MemberListener listener);

    void removeMemberListener(MemberListener listener);

    /** The meeting's switches from the remote configuration. */
    com.alibaba.android.mozisdk.SessionConfig getSessionConfig();

    /** The members in the meeting; a null filter lists them all. */
    java.util.List<ConfMember> getMemberList(Object filter);

    /** The member that the query names (by user id, else by phone number), or null. */
    ConfMember getMember(unnamed.MemberQuery query);

    /** Invites app users into the meeting. */
    void invite(unnamed.InviteMember invite, com.alibaba.android.mozisdk.utils.DDCallback callback);

    /** The user's camera is on. */
    boolean isCameraOpen();

    /** Turns the user's camera to the other side (front or back). */
    void switchCamera();

    /** The meeting runs as a large one. */
    boolean isLargeConf(boolean includePending);

    default boolean isLargeConf() {
        return isLargeConf(false);
    }

    /** Stops ringing a member that was invited and has not answered yet. */
    void cancelInvite(String uid, com.alibaba.android.mozisdk.utils.DDCallback callback);

    /** The first member that the filter takes, or null. */
    default ConfMember getMember(java.util.function.Predicate<ConfMember> filter) {
        for (ConfMember member : getMemberList(null)) {
            if (filter.test(member)) {
                return member;
            }
        }
        return null;
    }

    /** Opens or closes the user's camera. */
    default void setCameraOpen(boolean open) {
        getSelf().setCameraOpen(open);
    }

    /** Whether others may still join the meeting. */
    default ConfInfo.LockStatus getLockStatus() {
        return ConfInfo.LockStatus.Unlocked;
    }

    /** Who started the meeting: its first host, else the user. */
    default ConfMember getCaller() {
        for (ConfMember member : getMemberList(null)) {
            if (member.isHost()) {
                return member;
            }
        }
        return getSelf();
    }

    /** The media engine that the meeting runs on. */
    default com.alibaba.android.mozisdk.EngineType getEngineType() {
        return com.alibaba.android.mozisdk.EngineType.Mcs;
    }
}

/*
 * Declares a live session with linked-mic members: joining, leaving and ending it, finding members
 * by uid, filter or window role, switching the window layout, controlling camera, mic, screen and
 * audio share, and pushing a stream. Most kinds of event have their own listener type with a
 * paired add and remove method. Asynchronous calls report through a DDCallback.
 */
package com.alibaba.android.mcslive;

public interface ILiveSession {
    /** What a member mutes: the mic or the camera. */
    enum MuteType {
        AUDIO,
        VIDEO
    }
    void terminate();
    /**
     * LiveEngine.prepareLiveSession passes null, the live's uuid and a conference id in this
     * order; an anchor's session gets a random UUID as that id, others null.
     */
    void setLiveInfo(String a0, String a1, String a2);

    /** Hears the members join, leave and change. */
    interface MemberListener {
        void onMemberAdd(LiveMember member);

        void onMemberRemove(LiveMember member);

        /**
         * A StateChange carries the member whose mic, camera or publishing changed.
         */
        void onMemberStateChange(LiveMember.StateChange change);
    }

    /** Hears the members' order (windows) change. */
    interface MemberSortListener {
    }

    /** Hears the host's commands to this member (mute, kick). */
    interface MemberCommandListener {
        /**
         * Takes the member's uid and the command's type.
         */
        void onMemberCommand(String uid, com.alibaba.android.mcslive.commands.CommandTypeV2 command);
    }

    /** Hears the RTC engine's stats. */
    interface LiveSdkStatsListener {
        void onStats(owt.base.utils.SdkStatsList statsList);
    }

    /** Hears the RTMP push's stats. */
    interface RtmpStatsListener {
        void onStats(unnamed.RtmpStats stats);
    }

    /**
     * Every add below has a remove taking the same listener type, for the same instance to be
     * taken off again.
     */
    void addApplyMemberListener(com.alibaba.android.mcslive.data.LiveInfo.ApplyListChangeListener listener);
    void removeApplyMemberListener(com.alibaba.android.mcslive.data.LiveInfo.ApplyListChangeListener listener);
    void addErrorListener(com.alibaba.android.mcslive.error.ErrorListener listener);
    void removeErrorListener(com.alibaba.android.mcslive.error.ErrorListener listener);
    void addLayoutChangeListener(com.alibaba.android.mcslive.data.LiveInfo.LayoutChangeListener listener);
    void removeLayoutChangeListener(com.alibaba.android.mcslive.data.LiveInfo.LayoutChangeListener listener);
    void addLiveSdkStatsListener(LiveSdkStatsListener listener);
    void removeLiveSdkStatsListener(LiveSdkStatsListener listener);
    void addMemberCommandListener(MemberCommandListener listener);
    void removeMemberCommandListener(MemberCommandListener listener);
    void addMemberListener(MemberListener listener);
    void removeMemberListener(MemberListener listener);
    void addMemberSortListener(MemberSortListener listener);
    void removeMemberSortListener(MemberSortListener listener);
    void addRtmpStatsListener(RtmpStatsListener listener);
    void removeRtmpStatsListener(RtmpStatsListener listener);
    /**
     * Takes a window uid along with the LiveInfo.LayoutType, the type getLayoutType also returns.
     */
    void changeLayoutType(com.alibaba.android.mcslive.data.LiveInfo.LayoutType layoutType, String windowUid);
    com.alibaba.android.mcslive.data.LiveInfo.LayoutType getLayoutType();
    <T> T getAPI(Class<T> type);
    java.util.List<unnamed.ApplyMember> getApplyMemberList();
    void removeApplyMember(String uid);
    LiveMember getSelf();
    LiveMember getBigWindowMember();
    LiveMember getSmallWindowMember();
    LiveMember getMainScreenMember();
    LiveMember getMember(String uid);
    /**
     * Overload that picks a member by a Filter rather than by uid; getMemberList takes the same
     * Filter type and returns a list.
     */
    LiveMember getMember(com.alibaba.android.mozisdk.utils.Filter<LiveMember> filter);
    java.util.List<LiveMember> getMemberList(com.alibaba.android.mozisdk.utils.Filter<LiveMember> filter);
    java.util.List<LiveMember> getMembers();
    void removeMember(String uid);
    int getLinkMicLimitSize();
    String getCid();
    String getConfId();
    String getLiveId();
    String getMcsConfig();
    boolean isMultiLink();
    <T> void join(unnamed.JoinParams params, com.alibaba.android.mozisdk.utils.DDCallback<T> callback);
    void muteSelfPassive(boolean mute);
    void addLiveMemberListener(LiveMemberWatcher.LiveMemberListener listener);
    void removeLiveMemberListener(LiveMemberWatcher.LiveMemberListener listener);
    void leave();
    void reject(RejectType type);
    void onUniformLiveCreate(com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo, com.alibaba.android.mozisdk.utils.DDCallback<Object> callback);
    void resumePushStream(String cid, String liveId, String confId, com.alibaba.android.mozisdk.utils.DDCallback<com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel> callback);
    /**
     * Takes a MuteType, so one call covers either the mic or the camera.
     */
    void muteSelf(MuteType type, boolean mute);
    void muteFans(com.alibaba.android.mcslive.commands.CommandTypeV2 command, java.util.List<Long> uids);
    void startPush();
    void stopPush();
    void swapBigSmallWindow();
    void toggleCamera(boolean open);
    /**
     * LiveMember.StateCause is LocalOnly or User, which tells whether the change stays with this
     * member or is told to the others too.
     */
    void toggleCamera(boolean open, LiveMember.StateCause cause);
    boolean isCameraOpen();
    void switchCamera();
    /**
     * Overload with the facing named: true for front.
     */
    void switchCamera(boolean front);
    boolean isCameraFront();
    void setCameraDefaultFacing(boolean front);
    void setFrontMirror(boolean mirror);
    boolean isCameraMirror();
    void setBeautyEnable(boolean enable);
    boolean isBeautyEnable();
    com.alibaba.android.mcslive.services.ScreencastService getScreencastService();
    /**
     * Screen casting takes the ScreenCaster's own params and reports through a DDCallback.
     */
    void startScreencast(com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster.ScreenCasterParams params, com.alibaba.android.mozisdk.utils.DDCallback<Object> callback);
    void startAudioShare(com.alibaba.android.mozisdk.utils.DDCallback<Object> callback);
    void stopAudioShare();

    /** Where a session is: made, pushing or joined, ended. */
    enum LiveState {
        Idle,
        Running,
        Ended
    }
}

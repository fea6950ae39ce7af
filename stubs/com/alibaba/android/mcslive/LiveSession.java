package com.alibaba.android.mcslive;

import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ApplyMember;
import unnamed.DDError;
import unnamed.JoinParams;

/**
 * Stand-in for the live RTC engine's session (camera, microphone, the media server are devices that
 * this machine does not have): it keeps what the session's user set (camera on, front, mirror,
 * beauty, pushing, screen cast), the members (the user first), the conference's ids and its
 * listeners. No media is captured, pushed or received.
 */
public class LiveSession implements ILiveSession {
    private final LiveMember self;
    private final List<LiveMember> members = new CopyOnWriteArrayList<>();
    private final List<ApplyMember> applyMembers = new CopyOnWriteArrayList<>();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ScreencastService screencastService = new ScreencastService();
    private final BeautyFilterConfigService beautyService = new BeautyFilterConfigService();
    private final VirtualBackgroundService virtualBackgroundService = new VirtualBackgroundService();
    private final boolean multiLink;
    private String cid;
    private String liveId;
    private String confId;
    private LiveInfo.LayoutType layoutType = LiveInfo.LayoutType.BigSmall;
    private boolean cameraFront = true;
    private boolean frontMirror = true;
    private boolean beautyEnabled;
    private boolean pushing;

    public LiveSession(String uid, String nick, boolean multiLink) {
        self = new LiveMember(uid, nick);
        self.setSelf(true);
        self.setAttendState(LiveMember.AttendState.Active);
        self.setMicOpen(true);
        members.add(self);
        this.multiLink = multiLink;
    }

    @Override
    public void terminate() {
        if (LiveEngine.getInstance().getLiveSession() == this) {
            LiveEngine.getInstance().bindSession(null, null);
        }
        pushing = false;
        screencastService.stopScreencast();
        listeners.clear();
    }

    @Override
    public void setLiveInfo(String cid, String liveId, String confId) {
        this.cid = cid;
        this.liveId = liveId;
        this.confId = confId;
    }

    @Override
    public void addApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addErrorListener(ErrorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeErrorListener(ErrorListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addLayoutChangeListener(LiveInfo.LayoutChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLayoutChangeListener(LiveInfo.LayoutChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addLiveSdkStatsListener(LiveSdkStatsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLiveSdkStatsListener(LiveSdkStatsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addMemberCommandListener(MemberCommandListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeMemberCommandListener(MemberCommandListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addMemberListener(MemberListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeMemberListener(MemberListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addLiveMemberListener(LiveMemberWatcher.LiveMemberListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLiveMemberListener(LiveMemberWatcher.LiveMemberListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addMemberSortListener(MemberSortListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeMemberSortListener(MemberSortListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addRtmpStatsListener(RtmpStatsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeRtmpStatsListener(RtmpStatsListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void changeLayoutType(LiveInfo.LayoutType layoutType, String windowUid) {
        this.layoutType = layoutType;
    }

    @Override
    public LiveInfo.LayoutType getLayoutType() {
        return layoutType;
    }

    @Override
    public <T> T getAPI(Class<T> type) {
        if (type.isInstance(beautyService)) {
            return type.cast(beautyService);
        }
        if (type.isInstance(virtualBackgroundService)) {
            return type.cast(virtualBackgroundService);
        }
        return null;
    }

    @Override
    public List<ApplyMember> getApplyMemberList() {
        return new ArrayList<>(applyMembers);
    }

    @Override
    public void removeApplyMember(String uid) {
        for (ApplyMember member : applyMembers) {
            if (member.getUid().equals(uid)) {
                applyMembers.remove(member);
            }
        }
    }

    @Override
    public LiveMember getSelf() {
        return self;
    }

    /** The first other active member has the small window, the user the big one. */
    @Override
    public LiveMember getBigWindowMember() {
        return self;
    }

    @Override
    public LiveMember getSmallWindowMember() {
        return getMember(item -> !item.isSelf() && item.getAttendState() == LiveMember.AttendState.Active);
    }

    @Override
    public LiveMember getMainScreenMember() {
        return self;
    }

    @Override
    public LiveMember getMember(String uid) {
        return getMember(item -> item.getUid().equals(uid));
    }

    @Override
    public LiveMember getMember(Filter<LiveMember> filter) {
        for (LiveMember member : members) {
            if (filter.filter(member)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public List<LiveMember> getMemberList(Filter<LiveMember> filter) {
        List<LiveMember> list = new ArrayList<>();
        for (LiveMember member : members) {
            if (filter == null || filter.filter(member)) {
                list.add(member);
            }
        }
        return list;
    }

    @Override
    public List<LiveMember> getMembers() {
        return new ArrayList<>(members);
    }

    @Override
    public void removeMember(String uid) {
        LiveMember member = getMember(uid);
        if (member != null && !member.isSelf()) {
            member.setAttendState(LiveMember.AttendState.Kicked);
            members.remove(member);
        }
    }

    @Override
    public int getLinkMicLimitSize() {
        return multiLink ? 6 : 1;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public String getConfId() {
        return confId;
    }

    @Override
    public String getLiveId() {
        return liveId;
    }

    @Override
    public String getMcsConfig() {
        return "";
    }

    @Override
    public boolean isMultiLink() {
        return multiLink;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void join(JoinParams params, DDCallback<T> callback) {
        setLiveInfo(params.cid, params.uuid, params.confId);
        self.setAttendState(LiveMember.AttendState.Active);
        if (callback != null) {
            ((DDCallback<Object>) callback).onSuccess(this);
        }
    }

    /** The host muted (or unmuted) the user's mic. */
    @Override
    public void muteSelfPassive(boolean mute) {
        self.setMicOpen(!mute);
    }

    @Override
    public void leave() {
        pushing = false;
        self.setAttendState(LiveMember.AttendState.Leaved);
    }

    @Override
    public void reject(RejectType type) {
        self.setAttendState(LiveMember.AttendState.InviteFailed);
    }

    @Override
    public void onUniformLiveCreate(LiveInfoObject liveInfo, DDCallback<Object> callback) {
        if (liveInfo != null) {
            liveId = liveInfo.liveUuid;
            cid = liveInfo.cid;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** The media server is not here: there is no conference to resume the push into. */
    @Override
    public void resumePushStream(String cid, String liveId, String confId, DDCallback<GetNewestConfInfoRspModel> callback) {
        if (callback != null) {
            callback.onFail(new DDError("503", "no live media server"));
        }
    }

    @Override
    public void muteSelf(MuteType type, boolean open) {
        if (type == MuteType.AUDIO) {
            self.setMicOpen(open);
        } else {
            self.setCameraOpen(open);
        }
    }

    @Override
    public void muteFans(CommandTypeV2 command, List<Long> uids) {
        for (Long uid : uids) {
            LiveMember member = getMember(String.valueOf(uid));
            if (member != null && command == CommandTypeV2.MuteAudio) {
                member.setMicOpen(false);
            } else if (member != null) {
                member.setCameraOpen(false);
            }
        }
    }

    @Override
    public void startPush() {
        pushing = true;
        self.setPublishState(LiveMember.PublishState.Published);
    }

    @Override
    public void stopPush() {
        pushing = false;
        self.setPublishState(LiveMember.PublishState.None);
    }

    public boolean isPushing() {
        return pushing;
    }

    @Override
    public void swapBigSmallWindow() {
        if (members.size() > 1) {
            LiveMember first = members.remove(0);
            members.add(first);
        }
    }

    @Override
    public void toggleCamera(boolean open) {
        self.setCameraOpen(open);
    }

    @Override
    public void toggleCamera(boolean open, LiveMember.StateCause cause) {
        toggleCamera(open);
    }

    @Override
    public boolean isCameraOpen() {
        return self.isCameraOpen();
    }

    @Override
    public void switchCamera() {
        cameraFront = !cameraFront;
    }

    @Override
    public void switchCamera(boolean front) {
        cameraFront = front;
    }

    @Override
    public boolean isCameraFront() {
        return cameraFront;
    }

    @Override
    public void setCameraDefaultFacing(boolean front) {
        cameraFront = front;
    }

    @Override
    public void setFrontMirror(boolean mirror) {
        frontMirror = mirror;
    }

    @Override
    public boolean isCameraMirror() {
        return frontMirror;
    }

    @Override
    public void setBeautyEnable(boolean enable) {
        beautyEnabled = enable;
    }

    @Override
    public boolean isBeautyEnable() {
        return beautyEnabled;
    }

    @Override
    public ScreencastService getScreencastService() {
        return screencastService;
    }

    /** The screen is cast as soon as asked (no capture runs); the user's stream becomes the screen's. */
    @Override
    public void startScreencast(ScreenCaster.ScreenCasterParams params, DDCallback<Object> callback) {
        self.setPublishState(LiveMember.PublishState.ScreenPublished);
        screencastService.setScreencasting(true);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void startAudioShare(DDCallback<Object> callback) {
        screencastService.setAudioSharing(true);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void stopAudioShare() {
        screencastService.setAudioSharing(false);
    }

    /** A session of no user yet (a push session's base). */
    protected LiveSession() {
        this(null, null, false);
    }

    private volatile LiveState state = LiveState.Idle;

    public LiveState getState() {
        return state;
    }

    public void setState(LiveState state) {
        this.state = state;
    }

    /** Ends the session once; the code tells why. */
    public void destroy(int code) {
        doDestroy(code);
    }

    public void doDestroy(int code) {
        if (state != LiveState.Ended) {
            state = LiveState.Ended;
            terminate();
        }
    }

    /** The session's live: its chat and uuid. */
    public LiveInfo getLiveInfo() {
        LiveInfo info = new LiveInfo();
        info.setCidAndLiveId(cid, liveId);
        return info;
    }

    /** The session's media client: none, as no media engine runs. */
    public com.alibaba.android.mozisdk.mozi.client.McsClientInterface getClient() {
        return null;
    }

    /** Publishes the user's stream into the live. */
    public void publish(DDCallback callback) {
        startPush(callback);
    }

    public com.alibaba.android.mcslive.services.SubscribeService getSubscribeService() {
        return null;
    }

    public com.alibaba.android.mcslive.services.PublishService getPublishService() {
        return null;
    }

    public String getSessionId() {
        return confId;
    }

    public boolean isMicOpen() {
        return self.isMicOpen();
    }

    public void toggleMic(boolean open) {
        self.setMicOpen(open);
    }

    public void toggleCameraWithoutMute(boolean open, LiveMember.StateCause cause) {
        toggleCamera(open, cause);
    }

    public void startPush(DDCallback callback) {
        startPush();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}

/*
 * Declares the client that a live page drives for camera preview, pushing, joining a conference,
 * link-mic members and applicants, window layout, screencast and audio share. Observers of
 * members, errors, stats, layout, screencast and audio share are registered through matching add
 * and remove pairs. In this code, the call-list dialog reads getMembers and keeps the Active
 * members. LiveView calls setPreviewParent before previewMemberItemView(true) and later calls
 * stopPreviewSmallView.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.ApplyMember;
import unnamed.InitParams;

/** The link-mic and push client of a live: the camera and its preview, the push, link-mic members and screen cast. */
public interface ILinkMicClientInterface {
    /**
     * Completion is reported through onDone rather than a return value.
     */
    void init(InitParams options, IActionListener onDone);
    void previewMemberItemView(boolean isSmallWindow);
    void addMemberSortListener(ILiveSession.MemberSortListener listener);
    void removeMemberSortListener(ILiveSession.MemberSortListener listener);
    void stopPreviewMemberItemView();
    void stopPreviewSmallView();
    void previewRtmp();
    void stopPreviewRtmp();
    void previewSelf();
    void previewSmallView();
    void stopPreviewSelf();
    void removePreviewView();
    void startPush();
    void stopPush();
    void swapBigSmallWindow();
    /**
     * Takes the conversation id, a uuid and a conference id, and reports the outcome to the
     * callback instead of returning it.
     */
    void join(String cid, String uuid, String confId, DDCallback<Object> callback);
    void leave();
    String getUuid();
    void destroy();
    void setCameraDefaultFacing(boolean isFront);
    void addErrorListener(ErrorListener errorListener);
    void removeErrorListener(ErrorListener errorListener);
    void addLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener);
    void removeLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener);
    void addRtmpStatsListener(ILiveSession.RtmpStatsListener listener);
    void removeRtmpStatsListener(ILiveSession.RtmpStatsListener listener);
    void addMemberListener(ILiveSession.MemberListener memberListener);
    void removeMemberListener(ILiveSession.MemberListener memberListener);
    /**
     * The filtered form returns only members that pass the filter. The plain form is what the
     * call-list dialog scans for Active members.
     */
    List<LiveMember> getMembers(Filter<LiveMember> filter);
    List<LiveMember> getMembers();
    void refuseLinkMic(int rejectCode, boolean isByAd);
    void startLinkMicWithPeer(String uid);
    /**
     * The kick response for the ended peer arrives through the callback.
     */
    void endLinkMicWithPeer(String uid, Callback<LinkMicKickMembersRspModel> kickMembersCallback);
    void removeMember(String uid);
    void onUniformLiveCreate(LiveInfoObject liveInfoObject, DDCallback<Object> callback);
    List<ApplyMember> getApplyMembers();
    void addApplyMemberListener(LiveInfo.ApplyListChangeListener listener);
    void removeApplyMemberListener(LiveInfo.ApplyListChangeListener listener);
    void removeApplyMember(String uid);
    /**
     * Returns the same attend-state enum that the call list compares against Active.
     */
    LiveMember.AttendState getLinkMicStatus(String uid);
    LiveMember getMemberByUid(String uid);
    LiveMember getMainScreenMember();
    void previewSelf(boolean isPreviewFill);
    /**
     * LiveView calls this with its small window before previewMemberItemView(true), so the preview
     * has a parent to draw into.
     */
    void setPreviewParent(ViewGroup parent);
    void startScreencast(Activity activity, Intent intent, DDCallback<Object> callback);
    void stopScreencast();
    boolean isScreencasting();
    boolean isAnyoneElseScreencasting();
    void addScreencastObserver(ScreencastService.ScreencastObserver observer);
    void removeScreencastObserver(ScreencastService.ScreencastObserver observer);
    void setBeautyEnable(boolean enable);
    boolean isBeautyEnable();
    void setMirror(boolean isMirror);
    boolean isCameraMirror();
    void toggleCamera(boolean isToOpen);
    boolean isCameraOpen();
    void switchCamera();
    void switchCamera(boolean isFront);
    boolean isCameraFront();
    /**
     * Exposes the underlying session, whose listener types are the ones the add and remove methods
     * here accept.
     */
    ILiveSession getSession();
    void addMemberCommandListener(ILiveSession.MemberCommandListener listener);
    void removeMemberCommandListener(ILiveSession.MemberCommandListener listener);
    boolean hasLinkMicUser();
    boolean hasUserInLinkOrInviting();
    LiveMember getFirstInLinkMicUser();
    int getLinkMicLimitSize();
    LiveMember getBigWindowMember();
    LiveMember getSelf();
    LiveMember getSmallWindowMember();
    void startAudioShare(DDCallback<Object> callback);
    void stopAudioShare();
    boolean isAudioSharing();
    void addAudioShareObserver(ScreencastService.AudioShareObserver observer);
    void removeAudioShareObserver(ScreencastService.AudioShareObserver observer);
    void changeLayoutType(LiveInfo.LayoutType layoutType, String windowUid);
    void addLayoutChangeListener(LiveInfo.LayoutChangeListener listener);
    void removeLayoutChangeListener(LiveInfo.LayoutChangeListener listener);
    LiveInfo.LayoutType getLayoutType();
    String getMcsConfig();
    String getConfId();
    void setLiveInfo(String cid, String liveId, String confId);
    boolean isSessionInited();
    /**
     * Takes the mute type alongside the on or off flag, so muting by different types goes through
     * one method.
     */
    void muteSelf(ILiveSession.MuteType byUser, boolean mute);
    /**
     * Applies one command to a list of uids at once.
     */
    void muteFans(CommandTypeV2 commandType, List<Long> uid);
    String getUnSupportNotice(String uid);
    /**
     * The callback receives the newest conference info for the given conversation, live and
     * conference ids.
     */
    void resumePushStream(String cid, String liveId, String confId, DDCallback<GetNewestConfInfoRspModel> resultCallback);

    /** Whether the beauty filter is on (its enable switch). */
    default boolean isBeautyOn() {
        // Delegates to isBeautyEnable, so implementers override only that one and the two always
        // agree.
        return isBeautyEnable();
    }
}

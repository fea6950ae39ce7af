/*
 * Runs the viewer side of a video link-mic session. It sends apply and cancel requests over RPC,
 * joins, rejects or leaves the live session that the player manager supplies, and renders the
 * local preview and the views of peer members. Push events for member status, stop ringing, mute
 * commands and apply lists reach it through listeners registered in the constructor, and it passes
 * them on to the link-mic callbacks held by the base class. The session field is the shared state:
 * prepareLiveSession or a successful join sets it, and resetSession terminates and clears it.
 * Until a session exists, the camera, beauty and mute calls do nothing; release tears down views,
 * session and push listeners together.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicApplyMemberPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfMemberCommandPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicStopRingingPushModel;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.dingtalkbase.utils.ISupplyListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.LiveMemberWatcher;
import com.alibaba.android.mcslive.commands.CommandType;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import owt.base.utils.LogData;
import owt.base.utils.SdkStats;
import owt.base.utils.SdkStatsList;

/**
 * 视频连麦策略
 */
public class LinkMicStrategyImpl extends BaseLinkMicStrategy {

    /**
     * Created only when a session exists and stream biz-type reporting is enabled; resetSession
     * detaches it from the session but leaves the field set.
     */
    public ILiveSession.LiveSdkStatsListener sdkStatsListener;
    /**
     * Local self-preview view: attachPreview replaces it, and stopPreview and release release it
     * and set it to null.
     */
    public LiveMemberRenderView renderView;
    /**
     * Each of these four push listeners is non-null exactly while it is registered with
     * PushEventCenter; the register methods check for null so they never add twice, and
     * releaseListeners removes each one and nulls it.
     */
    public IPushEventListener<LinkMicMemberStatusPushModel> memberStatusListener;
    public IPushEventListener<LinkMicStopRingingPushModel> stopRingingListener;
    public IPushEventListener<LinkMicConfMemberCommandPushModel> confMemberCommandListener;
    public IPushEventListener<LinkMicApplyMemberPushModel> applyMemberListener;
    /**
     * Attached to liveSession rather than to PushEventCenter; resetSession nulls it so that
     * addMemberListener can attach a fresh one to the next session.
     */
    public LiveMemberWatcher.LiveMemberListener liveMemberListener;
    public ILiveSession liveSession;
    /**
     * Peer render views keyed by member uid; a second view for the same uid replaces and releases
     * the first one.
     */
    public Map<String, LiveMemberRenderView> renderViews = new HashMap<String, LiveMemberRenderView>();
    public IClientLinkMicStrategy.OnLiveMemebrRenderViewChangedListener renderViewChangedListener;

    /**
     * Cleared by resetSession, so a provider set before a session ends must be set again for the
     * next session.
     */
    public IClientLinkMicStrategy.IActivityProvider activityProvider;

    /**
     * Only the push listeners can be registered here; the member and SDK-stats listeners need a
     * session and are added in prepareLiveSession.
     */
    public LinkMicStrategyImpl(@NonNull IClientLinkMicStrategy.Params context) {
        super(context);
        registerListeners();
    }

    public final void registerListeners() {

        /** 禁麦指令 */
        registerCommandListener();

        //连麦申请
        registerApplyListener();

        //成员状态
        registerStatusListener();

        //停止响铃
        registerStopRingingListener();
    }

    /**
     * If the session is already gone, the member listener is only dropped, not detached;
     * resetSession has normally detached it already.
     */
    public final void releaseListeners() {

        if (null != memberStatusListener) {
            PushEventCenter.memberStatus.removeListener(memberStatusListener);
            memberStatusListener = null;
        }

        if (null != confMemberCommandListener) {
            PushEventCenter.confMemberCommand.removeListener(confMemberCommandListener);
            confMemberCommandListener = null;
        }
        if (null != stopRingingListener) {
            PushEventCenter.stopRinging.removeListener(stopRingingListener);
            stopRingingListener = null;
        }

        if (null != liveMemberListener) {

            if (null != liveSession) {
                liveSession.removeLiveMemberListener(liveMemberListener);
            }
            liveMemberListener = null;

        }
        if(null != applyMemberListener){
            PushEventCenter.applyMember.removeListener(applyMemberListener);
            applyMemberListener = null;
        }
    }

    public final void registerApplyListener() {
        // The null check makes repeated registration a no-op.
        if (applyMemberListener == null) {
            // 某人请求连麦
            applyMemberListener = new IPushEventListener<LinkMicApplyMemberPushModel>() {
                @Override
                public void onPushEvent(@NonNull LinkMicApplyMemberPushModel pushModel) {
                    handleApplyMembers(pushModel);
                }
            };
            PushEventCenter.applyMember.addListener(applyMemberListener);
        }
    }

    public final void registerCommandListener() {
        if (confMemberCommandListener == null) {
            // 禁麦指令listener
            confMemberCommandListener = new IPushEventListener<LinkMicConfMemberCommandPushModel>() {
                @Override
                public void onPushEvent(@NonNull LinkMicConfMemberCommandPushModel pushModel) {
                    handleMuteCommand(pushModel);
                }
            };
            PushEventCenter.confMemberCommand.addListener(confMemberCommandListener);
        }
    }

    public final void addMemberListener() {
        // Needs a session, and attaches at most one listener per session until resetSession clears
        // the field.
        if (liveSession != null && liveMemberListener == null) {

            //监听liveSession成员变化事件，维护renderView列表
            liveMemberListener = new LiveMemberWatcher.LiveMemberListener() {
                @Override
                public void onLiveMemberAdd(LiveMember liveMember) {
                    addRenderView(liveMember);
                }

                @Override
                public void onLiveMemberRemove(LiveMember liveMember) {
                    // A blank uid cannot key renderViews, so the event is logged and ignored.
                    if (liveMember == null || TextUtils.isEmpty(liveMember.getUid())) {
                        OneLiveLogger.log("[mcs] liveMember empty");
                        return;
                    }
                    // Only a view that was actually stored gets released and reported as removed;
                    // unknown uids do nothing.
                    LiveMemberRenderView peerView = renderViews.remove(liveMember.getUid());
                    if (null != peerView) {
                        peerView.release();
                        if (null != renderViewChangedListener) {
                            renderViewChangedListener.onLiveMemberRenderViewRemoved(peerView);
                        }
                    }
                }
            };
            liveSession.addLiveMemberListener(liveMemberListener);
        }
    }

    public final void registerStatusListener() {
        if (memberStatusListener == null) {
            memberStatusListener = new IPushEventListener<LinkMicMemberStatusPushModel>() {
                @Override
                public void onPushEvent(@NonNull LinkMicMemberStatusPushModel pushModel) {
                    handleMemberStatus(pushModel);
                }
            };
            PushEventCenter.memberStatus.addListener(memberStatusListener);
        }
    }

    public final void registerStopRingingListener() {
        if (stopRingingListener == null) {
            stopRingingListener = new IPushEventListener<LinkMicStopRingingPushModel>() {
                @Override
                public void onPushEvent(@NonNull LinkMicStopRingingPushModel pushModel) {
                    handleStopRinging(pushModel);
                }
            };
            PushEventCenter.stopRinging.addListener(stopRingingListener);
        }
    }

    @Override
    public void requestLinkMic() {
        // Marks the player as link-mic pending before the RPC is sent; resetSession puts the
        // status back to 0.
        LivePlayerManager.getInstance().setLinkMicStatus(1);
        final ApplyForLinkMicReqModel req = new ApplyForLinkMicReqModel();
        req.cid = sessionId;
        req.uuid = uuid;

        OneLiveLogger.log("[mcs] requestLinkMic, cid = ", req.cid, ", uuid = ", req.uuid);

        LiveRpcCalls.applyForLinkMicUniform(req, new Callback<ApplyForLinkMicRspModel>() {
            @Override
            public void onSuccess(final ApplyForLinkMicRspModel response) {
                // A null response ends quietly: no toast and no callbacks.
                if (null == response) {
                    return;
                }
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneLiveLogger.log("[mcs] requestLinkMic succ");
                        // Only retCode "200" notifies the callbacks with onRequestLinkMic; any
                        // other code just shows the server's retMsg as a toast.
                        if ("200".equals(response.retCode)) {
                            CallbackUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (OnLinkMicCallback linkMicCallback : linkMicCallbacks) {
                                        if (linkMicCallback == null) {
                                            continue;
                                        }
                                        linkMicCallback.onRequestLinkMic();
                                    }
                                }
                            });
                        } else {
                            ToastUtils2.show(response.retMsg);
                        }
                    }
                });
            }

            @Override
            public void onProgress(ApplyForLinkMicRspModel applyForLinkMicRspModel, int i) {

            }

            @Override
            public void onException(String code, String reason) {
                // Transport failures log and show the reason, but no callback is told.
                OneLiveLogger.log("[mcs] reqLinkMic err code = ", code, ", reason = ", reason);
                ToastUtils2.show(reason);
            }
        });
    }

    @Override
    public void cancelLinkMic() {
        // Proceeds only when the player data's peer user id contains the current user's id;
        // otherwise no cancel request is sent.
        if(!LivePlayerManager.getInstance().getData().getPeerUserId().contains(CurrentUserProvider.getUid())){
            return;
        }

        OneLiveLogger.log("[mcs] cancelLinkMic, cid = ", sessionId, ", uuid = ", uuid);
        CancelApplyForLinkMicReqModel req = new CancelApplyForLinkMicReqModel();
        req.cid = sessionId;
        req.uuid = uuid;
        LiveRpcCalls.cancelApplyForLinkMic2(req, new Callback<CancelApplyForLinkMicRspModel>() {
            @Override
            public void onSuccess(final CancelApplyForLinkMicRspModel response) {
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OneLiveLogger.log("[mcs] cancelLinkMic succ");
                        if (null == response) {
                            OneLiveLogger.log("[mcs] cancelLinkMic model null");
                            return;
                        }
                        // A non-200 code shows retMsg but still falls through, so callbacks get
                        // onCancelLinkMic for every non-null response.
                        if(!"200".equals(response.retCode)) {
                            ToastUtils2.show(response.retMsg);
                        }
                        for (IClientLinkMicStrategy.OnLinkMicCallback linkMicCallback : linkMicCallbacks) {
                            if (linkMicCallback == null) {
                                continue;
                            }
                            linkMicCallback.onCancelLinkMic();
                        }
                    }
                });
            }

            @Override
            public void onProgress(CancelApplyForLinkMicRspModel response, int i) {

            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("[mcs] cancelLinkMic failed, code = ", code, ", reason = ", reason);
            }
        });
    }

    @Override
    public void endLinkMic(int reason) {
        if (liveSession == null) {
            OneLiveLogger.log("[mcs] endLinkMic empty session");
            return;
        }

        // reason 2 means the app went to background: it reports status "2" with the background
        // message, and any other value reports "0" as a self-ended call.
        boolean fromBackground = reason == 2;
        // Must run before resetSession, because the report reads the peer id from liveSession,
        // which resetSession sets to null.
        reportLinkMicEnd(fromBackground ? "2" : "0",
                fromBackground ? "end link mic when enter background" : "end link mic by self");
        // The session is left first; callbacks are then posted to the UI thread, while
        // resetSession runs at once on the calling thread, so callbacks may fire after the session
        // is already cleared.
        liveSession.leave();

        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IClientLinkMicStrategy.OnLinkMicCallback linkMicCallback : linkMicCallbacks) {
                    if (linkMicCallback == null) {
                        continue;
                    }
                    linkMicCallback.onEndLinkMic();
                }

            }
        });
        resetSession();
    }

    @Override
    public void setBeautyEnable(boolean isEnable) {
        if (liveSession != null) {
            liveSession.setBeautyEnable(isEnable);
        }
    }

    @Override
    public boolean isBeautyOn() {
        // Returns false whenever no session is held, as do the other camera queries.
        return liveSession != null && liveSession.isBeautyEnable();
    }

    @Override
    public void switchCamera() {
        if (liveSession != null) {
            liveSession.switchCamera();
        }
    }

    @Override
    public boolean isCameraFront() {
        return liveSession != null && liveSession.isCameraFront();
    }


    @Override
    public boolean isCameraOpen() {
        return liveSession != null && liveSession.isCameraOpen();
    }

    @Override
    public void mutePassive(boolean isMute) {
        if (liveSession != null) {
            // Passive mute goes through muteSelfPassive, separate from the user-driven muteSelf
            // below.
            liveSession.muteSelfPassive(isMute);
        }
    }

    @Override
    public void muteSelf(ILiveSession.MuteType muteType, boolean isMute) {
        if (liveSession != null) {
            liveSession.muteSelf(muteType, isMute);
        }
    }

    @Override
    public void prepareLiveSession(final IActionListener actionListener) {
        // The session arrives asynchronously. The member and stats listeners are attached before
        // onDone, so the continuation (for example attachPreview) already sees a fully wired
        // session.
        LivePlayerManager.getInstance().getLiveSession(new ISupplyListener<ILiveSession>() {
            @Override
            public void onGetResult(ILiveSession session) {
                liveSession = session;
                addMemberListener();
                registerSdkStatsListener();
                if (actionListener != null) {
                    actionListener.onDone();
                }
                // The activity is held only when a provider was set before the session arrived.
                if (null != activityProvider) {
                    LinkMicActivityHolder.setActivity(activityProvider.getActivity());
                }
            }
        });
    }

    public final void registerSdkStatsListener() {
        // Does nothing when there is no session or when the feature flag is off.
        if (liveSession != null && LiveFeatures.isReportLiveStreamBizType()) {
            sdkStatsListener = new ILiveSession.LiveSdkStatsListener() {
                // One reporter per listener, bound to the session that was current when the
                // listener was built.
                SdkStatsReporter reporter = new SdkStatsReporter(liveSession);
                @Override
                public void onStats(SdkStatsList sdkStatsList) {
                    if (sdkStatsList == null || sdkStatsList.getStatsList() == null) {
                        return;
                    }
                    for (SdkStats sdkStats : sdkStatsList.getStatsList()) {
                        if (sdkStats == null || sdkStats.getLogs() == null) {
                            continue;
                        }
                        for (LogData logData : sdkStats.getLogs()) {
                            if (logData == null) {
                                continue;
                            }
                            // Every non-null LogData becomes its own enabled record whose content
                            // is the log's toString, so one stats batch can produce many reports.
                            SdkStatsRecord list = new SdkStatsRecord();
                            list.content = logData.toString();
                            list.enabled = true;
                            reporter.report(IHolmesWorker.Provider.get(), list);
                        }
                    }
                }
            };
            liveSession.addLiveSdkStatsListener(sdkStatsListener);
        }
    }

    @Override
    public void previewSelf(final RelativeLayout renderViewLayout) {
        // Without a session, one is prepared first and the preview attaches in its completion; a
        // null layout then makes attachPreview return.
        if (liveSession == null) {
            prepareLiveSession(new IActionListener() {
                @Override
                public void onDone() {
                    attachPreview(renderViewLayout);
                }
            });
        } else {
            attachPreview(renderViewLayout);
        }
    }

    public final void attachPreview(RelativeLayout renderViewLayout) {

        if (liveSession == null || renderViewLayout == null) {
            return;
        }
        // The camera is turned on before any view exists. The layout is emptied and the previous
        // preview released, so at most one self view stays alive.
        liveSession.toggleCamera(true);

        renderViewLayout.removeAllViews();

        if (renderView != null) {
            renderView.release();
        }

        createRenderView(renderViewLayout);

        // The preview is wrap-content and centred in the layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        renderViewLayout.addView(renderView, lp);
    }

    @Override
    public void stopPreview(RelativeLayout renderViewLayout) {
        if (liveSession == null || renderViewLayout == null) {
            return;
        }

        // Only the preview view is removed; other children of the layout stay, unlike
        // attachPreview, which clears them all.
        liveSession.toggleCamera(false);

        if (renderView != null) {
            renderView.release();
            renderViewLayout.removeView(renderView);
            renderView = null;
        }
    }

    @Override
    public void acceptLinkMic(Activity activity) {
        // Joining needs a live activity and a prepared session; otherwise it logs and returns
        // without any callback or stat.
        if (!ActivityUtils.isActivityActive(activity)) {
            OneLiveLogger.log("[mcs] accept link mic act inActive");
            return;
        }
        if (liveSession == null) {
            OneLiveLogger.log("[mcs] accept session is null");
            return;
        }

        final IHolmesWorker holmes = LivePlayerManager.getInstance().getPlayHolmes();
        String confId = LivePlayerManager.getInstance().getConfId();

        JoinParams params = new JoinParams();
        // The chained assignments copy sessionId and uuid into both the join params and the locals
        // used for logging.
        String cid = params.cid = sessionId;
        String uuid = params.uuid = this.uuid;
        params.confId = confId;
        OneLiveLogger.log("[mcs] acceptLinkMic cid = ", cid, ", uuid = ", uuid, ", confId = ", confId);
        liveSession.join(params, new DDCallback<ILiveSession>() {
            @Override
            public void onSuccess(final ILiveSession liveSession1) {
                Map<String, String> stat = new HashMap<>();
                stat.put("event", "link_mic_start");
                stat.put("feed_id", uuid);

                // The join may succeed with a null session; that is recorded as result "0" with
                // error "session null", and no callback is made.
                if (null == liveSession1) {
                    OneLiveLogger.log("[mcs] join session = null");

                    stat.put("result", "0");
                    stat.put("error_msg", "session null");
                    stat.put("peer_id", "");
                } else {

                    // The field assignment in onJoinedSession is posted to the UI thread, so the
                    // peer id below is read from the session the join was called on, not from
                    // liveSession1.
                    onJoinedSession(liveSession1);
                    stat.put("result", "1");
                    stat.put("peer_id", LinkMicSessionUtils.getPeerId(liveSession));
                }

                if (holmes != null) {
                    // The link-mic state is marked true even when the session is null, but the
                    // start time is recorded only on a real session; reportLinkMicEnd later asks
                    // for the duration.
                    PlayHolmesWorker.setLinkMicState(holmes, true);
                    holmes.onEvent("play_flow", "link_mic_start", stat);
                    if (liveSession1 != null) {
                        holmes.putExtraParams("play_flow", "link_mic_start_time",
                                String.valueOf(ActivityUtils.currentTime()));
                    }
                }
            }

            @Override
            public void onFail(DDError error) {
                // Failure shows the reason as a toast and, when a holmes worker exists, reports
                // result "0" with the error code and message.
                OneLiveLogger.log("[mcs] getConfToken failed, code = ", error.getCode(), ", reason = ", error.getReason());
                ToastUtils2.show(error.getReason());

                if (holmes != null) {
                    Map<String, String> stat = new HashMap<>();
                    stat.put("event", "link_mic_start");
                    stat.put("feed_id", uuid);
                    stat.put("peer_id", "");

                    stat.put("result", "0");
                    stat.put("error_code", error.getCode());
                    stat.put("error_msg", error.getReason());
                    holmes.onEvent("play_flow", "link_mic_start", stat);
                }
            }
        });
    }

    public final void onJoinedSession(final ILiveSession liveSession) {

        // Both storing the session and notifying onLinkMicSuccess happen on the UI thread, in that
        // order, so callbacks see the new session.
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinkMicStrategyImpl.this.liveSession = liveSession;
                for (OnLinkMicCallback linkMicCallback : linkMicCallbacks) {
                    if (linkMicCallback == null) {
                        continue;
                    }
                    linkMicCallback.onLinkMicSuccess(LinkMicStrategyImpl.this.liveSession);
                }
            }
        });
    }

    /**
     * 监听其他观众渲染层变更
     */
    @Override
    public void registerListener(OnLiveMemebrRenderViewChangedListener listener) {

        // Stores the listener and, if a session already exists, replays its current members
        // through addRenderView, so a late listener still gets a view for everyone already
        // present; later members come through the member listener.
        this.renderViewChangedListener = listener;

        if (liveSession != null) {

            final List<LiveMember> members = liveSession.getMembers();

            if (null != this.renderViewChangedListener) {
                for (LiveMember liveMember : members) {
                    addRenderView(liveMember);
                }
            }
        }
    }

    @Override
    public void unregisterListener(OnLiveMemebrRenderViewChangedListener listener) {

    }

    @Override
    public void release() {
        // Order matters: views are released first, then resetSession terminates the session, then
        // the push listeners are unregistered, after which this instance receives no further
        // events.
        if (renderView != null) {
            renderView.release();
            renderView = null;
        }
        for (LiveMemberRenderView peerView : renderViews.values()) {
            if (null != peerView) {
                peerView.release();
            }
        }
        renderViews.clear();
        resetSession();
        releaseListeners();
    }

    @Override
    public void refuseLinkMic(int rejectCode, final boolean byPermissionDenied) {
        // Without a session, a permission-denied refusal prepares one and retries with
        // byPermissionDenied false, so the retry cannot loop; any other refusal without a session
        // is dropped.
        if (liveSession == null) {
            OneLiveLogger.log("[mcs] refuse empty session, byPermissionDenied=", byPermissionDenied);
            if (byPermissionDenied) {
                prepareLiveSession(new IActionListener() {
                    @Override
                    public void onDone() {
                        refuseLinkMic(rejectCode, false);
                    }
                });
            }
            return;
        }
        OneLiveLogger.log("[mcs] refuse");
        // The caller's reject code is translated by RejectCodeMapper before rejecting, and the
        // session is then torn down.
        liveSession.reject(RejectCodeMapper.map(rejectCode));
        resetSession();
    }

    public final void handleStopRinging(LinkMicStopRingingPushModel pushModel) {
        String confId = pushModel.conferenceId;
        // stopCode arrives as a string in the push and is parsed by NumberParser before being
        // passed on.
        int stopCode = NumberParser.parseInt(pushModel.stopCode);
        String stopReason = pushModel.stopReason;

        OneLiveLogger.log("[mcs] stopRing confId = ", confId, ", stopCode = ", stopCode, ", stopReason = ", stopReason);

        notifyStopRing(confId, stopCode, stopReason);
    }

    /**
     * Unlike the RPC callbacks, these are called on whatever thread delivered the push or status
     * event.
     */
    public final void notifyStopRing(final String confId, final int stopCode, final String stopReason) {
        for (OnLinkMicCallback callback : linkMicCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.onStopRing(confId, stopCode, stopReason);
        }
    }

    public final void handleMemberStatus(@NonNull LinkMicMemberStatusPushModel memberModel) {
        // The whole status push goes to the engine event center before the user list is checked,
        // so subscribers see even pushes with an empty list.
        LinkMicInviteEvent mEvent = new LinkMicInviteEvent();
        mEvent.pushModel = memberModel;
        LiveEngine.getInstance().getEventCenter().post(mEvent);

        List<LinkMicConfUserModel> users = memberModel.userList;
        if (CollectionUtils4.isEmpty(users)) {
            return;
        }
        int status;
        //auto stopRing the invite when find the member status.
        String selfId = String.valueOf(CurrentUserProvider.getUid());
        for (LinkMicConfUserModel user : users) {
            String uid = user.userId;
            // The anchor's own entries are skipped; only other members' statuses are acted on.
            if (TextUtils.equals(
                    String.valueOf(anchorUid),
                    uid)) {
                continue;
            }

            status = user.attendStatus;
            // 2: 在会中, 3: 离会, 5: 被踢出
            switch (status) {
                // Each member found in the conference sends a stop-ring with code 0 and reason
                // "compensate", so two such members produce two notifications; debug builds also
                // show a toast.
                case 2:
                    OneLiveLogger.log("[mcs] uid = ", user.userId, ", in conf");
                    notifyStopRing(memberModel.conferenceId, 0, "compensate");
                    if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                        ToastUtils2.show("compensate");
                    }
                    break;
                case 3:
                    OneLiveLogger.log("[mcs] uid = ", user.userId, ", leave conf");
                    break;
                // A kick is acted on only when it names the current user. The order is toast, end
                // report, then resetSession, then onEndLinkMic; the report must come before the
                // reset to read the peer id.
                case 5:
                    OneLiveLogger.log("[mcs] uid = ", user.userId, ", being kicked");
                    if (TextUtils.equals(uid, selfId)) {
                        Activity activity = ActivityStack.getTopActivity();
                        if (activity != null) {
                            DingTalkUtils.showLinkMicRefuseToast(activity, anchorUid, StringResIds.dt_lv_linkmic_end);
                        }
                        OneLiveLogger.log("[mcs] self be kicked, release liveSession");
                        reportLinkMicEnd("1", "end link mic by anchor");
                        resetSession();
                        for (OnLinkMicCallback callback : linkMicCallbacks) {
                            if (callback == null) {
                                continue;
                            }
                            callback.onEndLinkMic();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends a link_mic_end event with the peer id and the duration from the holmes worker, then
     * marks link-mic inactive; nothing is reported when no worker exists.
     */
    public final void reportLinkMicEnd(String status, String msg) {
        IHolmesWorker holmes = LivePlayerManager.getInstance().getPlayHolmes();
        if (holmes != null) {
            Map<String, String> stat = new HashMap<>();
            stat.put("event", "link_mic_end");
            stat.put("feed_id", uuid);
            stat.put("peer_id", LinkMicSessionUtils.getPeerId(liveSession));
            stat.put("status", status);
            stat.put("error_msg", msg);
            stat.put("duration", PlayHolmesWorker.getLinkMicDuration(holmes));

            holmes.onEvent("play_flow", "link_mic_end", stat);
            PlayHolmesWorker.setLinkMicState(holmes, false);
        }
    }

    public final void resetSession() {
        // The status is set to 0 even when no session is held, and the player manager's session
        // and held activity are always cleared.
        LivePlayerManager.getInstance().setLinkMicStatus(0);
        if (liveSession != null) {
            // Listeners are detached before terminate so that no member or stats events reach this
            // instance during teardown.
            liveSession.removeLiveMemberListener(liveMemberListener);
            liveSession.removeLiveSdkStatsListener(sdkStatsListener);
            liveSession.terminate();
            liveMemberListener = null;
            liveSession = null;
        }
        LivePlayerManager.getInstance().setLiveSession(null);
        LinkMicActivityHolder.setActivity(null);
        activityProvider = null;
    }

    @Override
    public void setActivityProvider(IClientLinkMicStrategy.IActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Requires a non-null session (attachPreview checks it); the view is bound to the session's
     * self member and starts rendering at once.
     */
    public final void createRenderView(RelativeLayout renderViewLayout) {
        renderView = new LiveMemberRenderView(renderViewLayout.getContext());
        renderView.setLiveSession(liveSession);
        renderView.bindMember(liveSession.getSelf(), null);
        renderView.startRender();
    }

    public final void addRenderView(LiveMember liveMember) {
        if (liveMember == null || TextUtils.isEmpty(liveMember.getUid())) {
            OneLiveLogger.log("[mcs] liveMember empty");
            return;
        }

        if (liveSession == null) {
            OneLiveLogger.log("[mcs] addMember session = null");
            return;
        }

        // The utility may return null, in which case no view is stored and no listener is told.
        LiveMemberRenderView peerView = LinkMicSessionUtils.createMemberRenderView(Doraemon.getContext(), liveSession, liveMember);
        if (null == peerView) {
            return;
        }

        // put returns any view already stored for the uid; a different old view is released and
        // reported removed before the new one is reported added.
        LiveMemberRenderView oldView = renderViews.put(liveMember.getUid(), peerView);
        if (null != oldView && oldView != peerView) {
            oldView.release();
            if (null != renderViewChangedListener) {
                renderViewChangedListener.onLiveMemberRenderViewRemoved(oldView);
            }
        }
        if (null != renderViewChangedListener) {
            renderViewChangedListener.onLiveMemberRenderAdd(peerView);
        }
    }

    public final void handleApplyMembers(LinkMicApplyMemberPushModel applyMemberPushModel) {
        // Null entries are skipped and each userId is parsed to a Long, so ids "101" and "202"
        // become [101, 202]; with a null or empty list, callbacks still receive an empty list.
        List<LinkMicConfUserModel> users = applyMemberPushModel.applyList;
        List<Long> appList = new ArrayList<>();

        if (!CollectionUtils4.isEmpty(users)) {
            for (LinkMicConfUserModel user : users) {
               if(null == user){
                    continue;
                }
                appList.add(NumberParser.parseLong(user.userId));
            }
            OneLiveLogger.log("[mcs] client onRecv appList: " , appList);
        }
        for (OnLinkMicCallback linkMicCallback : linkMicCallbacks) {
            if (linkMicCallback == null) {
                continue;
            }
            linkMicCallback.onLinkMicListData(appList);
        }
    }

    /**
     * Single and all-member mute show the mute tips, and unmute variants hide them; any other
     * command type is logged and ignored, and nothing happens when no muteView is set.
     */
    public final void handleMuteCommand(LinkMicConfMemberCommandPushModel cmdModel) {
        int cmdCode = cmdModel.commandType;
        final CommandType cmdType = CommandType
                .getCommandType(cmdCode);
        OneLiveLogger.log("[mcs] receiveCmd, cmdType = ", cmdCode);
        switch (cmdType) {
            case COMMAND_MUTE:
            case COMMAND_MUTE_ALL:
                if (muteView != null) {
                    muteView.showMuteTips(true);
                }
                break;
            case COMMAND_UNMUTE:
            case COMMAND_UNMUTE_ALL:
                if (muteView != null) {
                    muteView.showMuteTips(false);
                }
                break;
            default:
                break;
        }
    }
}

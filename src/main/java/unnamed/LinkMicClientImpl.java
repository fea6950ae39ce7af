/*
 * Wraps one ILiveSession behind ILinkMicClientInterface so callers can preview local video, push
 * streams, manage link-mic members and applicants, screencast, and set beauty, mirror and virtual
 * background. init either reuses the engine's current session when it is multi-link or prepares a
 * new one, and on both successful paths runs initLiveState before calling onDone. Most methods
 * read the shared liveSession field and do nothing, or return an empty list, "", null, false or 0,
 * while it is null; destroy terminates and clears it. The preview methods add views to
 * previewParent, which setPreviewParent must supply first, and hold the current preview in
 * memberRenderView, memberItemView, rtmpPreviewer or screencastingView.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersRspModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersReqModel;
import com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.LiveMemberDecorView;
import com.alibaba.android.dingtalk.live.widget.LiveScreencastingView;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mcslive.ui.LiveMemberItemView;
import com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.mozisdk.mozi.client.render.RtcRender;
import com.alibaba.android.mozisdk.mozi.client.screencast.NotificationFactory;
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import owt.conference.videoeffect.beautify.BeautyFilterFeature;

public class LinkMicClientImpl implements ILinkMicClientInterface {
    /**
     * Prefix passed as the first argument to OneLiveLogger.log in this class's log calls.
     */
    private static final String TAG = "[mcs] LinkMicClientInterface ";

    /**
     * Container that receives every preview view; it is set only through setPreviewParent, and the
     * preview methods return early or skip adding views while it is null.
     */
    public ViewGroup previewParent;
    /**
     * Session every call delegates to; it is set by init or by a successful prepareLiveSession and
     * cleared only by destroy.
     */
    public ILiveSession liveSession;
    /**
     * Created lazily by previewRtmp and reused while non-null; removePreviewView only stops it,
     * while stopPreviewRtmp stops it and drops the reference so the next previewRtmp builds a new
     * one.
     */
    public RtmpPreviewer rtmpPreviewer;
    /**
     * Self render view created by initSelfView; stopPreviewSelf stops it, detaches it and clears
     * the reference.
     */
    public LiveMemberRenderView memberRenderView;
    /**
     * Self item view created by previewMemberItemView; stopPreviewMemberItemView stops it,
     * detaches it and clears the reference.
     */
    public LiveMemberItemView memberItemView;
    /**
     * Copied from InitParams in init; when false, restoreBeauty, initVirtualBackground and the
     * skin-filter step of setBeautyEnable are skipped.
     */
    public boolean previewEnabled;
    /**
     * Set by addScreencastView and cleared by stopPreviewSmallView.
     */
    public LiveScreencastingView screencastingView;

    /**
     * Read once at construction; when false, setBeautyEnable only forwards to the session and
     * neither writes BeautyState nor touches the skin filter.
     */
    public final boolean beautyFeatureEnabled = LiveFeatures.isVideoEffectOptEnabled();
    /**
     * Read once at construction; when true, startPush, initVirtualBackground, initMirror,
     * initSelfView and getUnSupportNotice return early on a null session instead of calling into
     * it.
     */
    public final boolean npeFcx0817 = LiveFeatures.isLiveGrayOpen("fix_live_session_npe_0817_android");

    /**
     * Registers with ActivityStack; destroy performs the matching unregister.
     */
    public LinkMicClientImpl() {
        ActivityStack.register();
    }

    @Override
    public void init(final InitParams options, IActionListener onDone) {
        previewEnabled = options.previewEnabled;
        options.initialized = true;
        liveSession = LiveEngine.getInstance().getLiveSession();
        if (liveSession == null) {
            prepareLiveSession(options, onDone);
        } else {
            OneLiveLogger.log(TAG, "got exist liveSession");
            // 进来一个错误的Session，需要重新prepare一个
            if (!liveSession.isMultiLink()) {
                OneLiveLogger.log(TAG, "wrong live session, recreate, mLiveSession.isMultiLink()=", liveSession.isMultiLink());
                // The field still points at this terminated session until prepareLiveSession
                // succeeds and replaces it, so a failed preparation leaves it there.
                liveSession.terminate();
                prepareLiveSession(options, onDone);
            } else {
                initLiveState();

                if (onDone != null) {
                    onDone.onDone();
                }
            }
        }
    }

    /**
     * Applies the saved mirror, beauty and virtual-background settings to liveSession, so it runs
     * only after that field has been assigned, at the reuse path of init and in the prepare
     * success callback.
     */
    public final void initLiveState() {
        initMirror();
        restoreBeauty();
        initVirtualBackground();
    }

    /**
     * Asynchronous. On success the new session is bound to the engine, stored in the field,
     * initialized through initLiveState, and then onDone runs. On failure the error is only logged
     * and onDone is never called, so a caller waiting on it gets no signal, and liveSession keeps
     * its previous value.
     */
    public final void prepareLiveSession(final InitParams options, final IActionListener onDone) {
        LiveErrorReporter.log("[mcs] LinkMicClientInterface prepareLiveSession");
        OneLiveLogger.log(TAG, "prepareLiveSession options = ", options.toString());
        LiveEngine.getInstance().prepareLiveSession(new DDCallback<ILiveSession>() {
            @Override
            public void onSuccess(final ILiveSession liveSession) {
                OneLiveLogger.log(TAG, "prepareLiveSession success");
                LiveEngine.getInstance().bindSession(liveSession, null);

                // The callback parameter shadows the field, so the qualified this is needed to
                // assign the field.
                LinkMicClientImpl.this.liveSession = liveSession;
                initLiveState();
                if (onDone != null) {
                    onDone.onDone();
                }
            }

            @Override
            public void onFail(DDError error) {
                // if creating live session failed, we did nothing.
                OneLiveLogger.log(TAG, "prepare liveSession failed: ", error.getMessage());
            }
        }, options);
    }

    @Override
    public void previewMemberItemView(boolean isSmallWindow) {
        if (previewParent == null) {
            OneLiveLogger.log(TAG, "previewMemberItemView mPreviewParent = null");
            return;
        }
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "previewMemberItemView mLiveSession = null");
            return;
        }

        removePreviewView();

        memberItemView = new LiveMemberItemView(previewParent.getContext());
        memberItemView.setLiveSession(liveSession);
        memberItemView.setFillParent(true);

        LiveMemberDecorView itemViewDecorView = new LiveMemberDecorView(previewParent.getContext());
        itemViewDecorView.setIsFloatWindow(isSmallWindow);
        itemViewDecorView.setSelfPreview(true);
        memberItemView.setDecorView(itemViewDecorView);
        memberItemView.setMember(liveSession.getSelf());

        memberItemView.startPreview();
        previewParent.addView(memberItemView);
    }

    @Override
    public void addMemberSortListener(ILiveSession.MemberSortListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.addMemberSortListener(listener);
    }

    @Override
    public void removeMemberSortListener(ILiveSession.MemberSortListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.removeMemberSortListener(listener);
    }

    @Override
    public void stopPreviewMemberItemView() {
        if (isScreencasting()) {
            OneLiveLogger.log(TAG, "stopPreviewMemberItemView screencasting");
            return;
        }
        if (memberItemView != null) {
            OneLiveLogger.log(TAG, "stopPreviewMemberItemView");
            memberItemView.stopPreview();

            if (previewParent != null) {
                previewParent.removeView(memberItemView);
            }
            memberItemView = null;
        }
    }

    @Override
    public void stopPreviewSmallView() {
        OneLiveLogger.log(TAG, "stopPreviewSmallView ");
        if (previewParent != null) {
            previewParent.removeAllViews();
            screencastingView = null;
            stopPreviewMemberItemView();
        }
    }

    @Override
    public void previewRtmp() {
        if (previewParent == null) {
            OneLiveLogger.log(TAG, "previewRtmp mPreviewParent = null");
            return;
        }
        OneLiveLogger.log(TAG, "previewRtmp");
        removePreviewView();

        if (LiveFeatures.isLiveGrayOpen("fix_rtmp_screen_share_small_view_0706_android")
                && isScreencasting()) {
            addScreencastView();
        } else {
            if (rtmpPreviewer == null) {
                rtmpPreviewer = RtmpPreviewer.create(previewParent.getContext(), liveSession);
            }
            previewParent.addView(rtmpPreviewer.getView());
            rtmpPreviewer.start();
        }
    }

    @Override
    public void stopPreviewRtmp() {
        if (previewParent == null) {
            OneLiveLogger.log(TAG, "stopPreviewRtmp mPreviewParent = null");
            return;
        }

        if (rtmpPreviewer == null) {
            OneLiveLogger.log(TAG, "stopPreviewRtmp mRtmpPreviewer = null");
            return;
        }
        OneLiveLogger.log(TAG, "stopPreviewRtmp");
        // Stopping, detaching and nulling happen together, so the next previewRtmp creates a fresh
        // previewer instead of reusing this one.
        rtmpPreviewer.stop();
        previewParent.removeView(rtmpPreviewer.getView());
        rtmpPreviewer = null;
    }

    /**
     * 播放自己流的画面
     */
    @Override
    public void previewSelf() {
        // Passes false, so the render view keeps its default scale type rather than aspect fill.
        previewSelf(false);
    }

    @Override
    public void previewSmallView() {
        if (previewParent == null) {
            OneLiveLogger.log(TAG, "previewSmallView mPreviewParent = null");
            return;
        }
        if (isScreencasting()) {
            OneLiveLogger.log(TAG, "previewSmallView addScreencastView");
            addScreencastView();
        } else {
            OneLiveLogger.log(TAG, "previewSmallView previewMemberItemView");
            previewMemberItemView(true);
        }
    }

    /**
     * Creates a new LiveScreencastingView on every call, in preview mode, with -1 (MATCH_PARENT)
     * for both width and height; nothing happens without previewParent.
     */
    public final void addScreencastView() {
        if (previewParent != null) {
            screencastingView = new LiveScreencastingView(previewParent.getContext());
            screencastingView.setPreviewMode(true);
            previewParent.addView(screencastingView, new RelativeLayout.LayoutParams(-1, -1));
        }
    }

    @Override
    public void stopPreviewSelf() {
        if (isScreencasting()) {
            OneLiveLogger.log(TAG, "stopPreviewSelf screencasting");
            return;
        }

        if (memberRenderView != null) {
            OneLiveLogger.log(TAG, "stopPreviewSelf");
            memberRenderView.stopRender();
            if (liveSession != null) {
                liveSession.toggleCamera(false, LiveMember.StateCause.LocalOnly);
            }

            if (previewParent != null) {
                previewParent.removeView(memberRenderView);
            }
            memberRenderView = null;
        }
    }

    @Override
    public void removePreviewView() {
        if (liveSession == null || previewParent == null) {
            OneLiveLogger.log(TAG, "remove PreviewView failed, mLiveSession=", liveSession, "; mPreviewParent=", previewParent);
            return;
        }

        previewParent.removeAllViews();
        if (memberRenderView != null) {
            memberRenderView.stopRender();
        }
        if (memberItemView != null) {
            memberItemView.stopPreview();
        }
        if (rtmpPreviewer != null) {
            rtmpPreviewer.stop();
        }
    }

    @Override
    public void startPush() {
        if (npeFcx0817 && liveSession == null) {
            OneLiveLogger.log(TAG, "startPush mLiveSession = null");
            return;
        }
        if (!isScreencasting()) {
            liveSession.startPush();
            OneLiveLogger.log(TAG, "startPush");
        }
    }

    @Override
    public void stopPush() {
        if (liveSession != null && !isScreencasting()) {
            liveSession.stopPush();
            OneLiveLogger.log(TAG, "stopPush");
        }
    }

    @Override
    public void swapBigSmallWindow() {
        if (liveSession != null) {
            liveSession.swapBigSmallWindow();
        }
    }

    @Override
    public void join(String cid, String uuid, String confId, DDCallback<Object> callback) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "join mLiveSession is null");
            return;
        }
        OneLiveLogger.log(TAG, "join cid=", cid, "; uuid=", uuid, "confId=", confId);
        JoinParams joinParams = new JoinParams();
        joinParams.cid = cid;
        joinParams.uuid = uuid;
        joinParams.confId = confId;
        liveSession.join(joinParams, callback);
    }

    @Override
    public void leave() {
        if (liveSession != null) {
            liveSession.leave();
        }
    }

    @Override
    public String getUuid() {
        // Returns the session's live id, or "" when there is no session.
        return liveSession != null ? liveSession.getLiveId() : "";
    }

    @Override
    public void destroy() {
        OneLiveLogger.log(TAG, "destroy");
        ActivityStack.unregister();
        if (liveSession != null) {
            liveSession.terminate();
            liveSession = null;
        }
    }

    @Override
    public void setCameraDefaultFacing(boolean isFront) {
        if (liveSession != null) {
            liveSession.setCameraDefaultFacing(isFront);
        }
    }

    @Override
    public void addErrorListener(ErrorListener errorListener) {
        if (liveSession == null) {
            return;
        }
        liveSession.addErrorListener(errorListener);
    }

    @Override
    public void removeErrorListener(ErrorListener errorListener) {
        if (errorListener != null && liveSession != null) {
            liveSession.removeErrorListener(errorListener);
        }
    }

    @Override
    public void addLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener) {
        if (liveSession != null) {
            liveSession.addLiveSdkStatsListener(listener);
        }
    }

    @Override
    public void removeLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener) {
        if (listener != null && liveSession != null) {
            liveSession.removeLiveSdkStatsListener(listener);
        }
    }

    @Override
    public void addRtmpStatsListener(ILiveSession.RtmpStatsListener listener) {
        if (liveSession != null) {
            liveSession.addRtmpStatsListener(listener);
        }
    }

    @Override
    public void removeRtmpStatsListener(ILiveSession.RtmpStatsListener listener) {
        if (liveSession != null) {
            liveSession.removeRtmpStatsListener(listener);
        }
    }

    @Override
    public void addMemberListener(ILiveSession.MemberListener memberListener) {
        if (liveSession == null) {
            return;
        }
        liveSession.addMemberListener(memberListener);
    }

    @Override
    public void removeMemberListener(ILiveSession.MemberListener memberListener) {
        if (liveSession == null) {
            return;
        }
        liveSession.removeMemberListener(memberListener);
    }

    @Override
    public List<LiveMember> getMembers(Filter<LiveMember> filter) {
        if (liveSession == null) {
            return new LinkedList<>();
        }
        return liveSession.getMemberList(filter);
    }

    @Override
    public List<LiveMember> getMembers() {
        return liveSession == null ? new ArrayList<LiveMember>() : liveSession.getMembers();
    }

    @Override
    public void refuseLinkMic(final int rejectCode, boolean isByAd) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "refuseLinkMic empty session, byPermissionDenied=", isByAd);
            if (isByAd) {
                InitParams options = new InitParams();
                options.liveType = 3;
                options.liveRecreate = true;
                prepareLiveSession(options, new IActionListener() {
                    @Override
                    public void onDone() {
                        // Retrying with false means a still-null session only logs, so at most one
                        // preparation is started per original call.
                        refuseLinkMic(rejectCode, false);
                    }
                });
            }
            return;
        }
        OneLiveLogger.log(TAG, "refuseLinkMic code=", rejectCode, "; byPermissionDenied=", isByAd);
        liveSession.reject(RejectCodeMapper.map(rejectCode));

    }

    @Override
    public void startLinkMicWithPeer(String uid) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "startLinkMicWithPeer mLiveSession==null");
            return;
        }
        LinkMicAddMembersReqModel reqModel = new LinkMicAddMembersReqModel();
        reqModel.memberUids = Collections.singletonList(NumberParser.parse(uid));
        reqModel.conferenceId = liveSession.getConfId();
        reqModel.cid = liveSession.getCid();
        reqModel.uuid = liveSession.getLiveId();
        OneLiveLogger.log(TAG, "startLinkMicWithPeer uid=", uid, ", confId=", liveSession.getConfId(), ", uuid=", liveSession.getLiveId());
        LiveRpcCalls.addLinkMicMembers(reqModel, new Callback<LinkMicAddMembersRspModel>() {
            @Override
            public void onSuccess(LinkMicAddMembersRspModel linkMicAddMembersRspModel) {
                OneLiveLogger.log(TAG, "start link success");
                ToastUtils2.showRes(StringResIds.dt_live_link_mic_invite_req_tip);
            }

            @Override
            public void onException(String errorCode, String reason) {
                OneLiveLogger.log(TAG, "start link failed: ", errorCode, ", reason=", reason);
                // An error code of "0" is logged but produces no toast; any other code shows the
                // reason text.
                if (TextUtils.equals(errorCode, "0")) {
                    return;
                }
                ToastUtils2.show(reason);
            }

            @Override
            public void onProgress(LinkMicAddMembersRspModel data, int progress) {

            }
        });
    }

    @Override
    public void endLinkMicWithPeer(String uid, Callback<LinkMicKickMembersRspModel> kickMembersCallback) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "endLinkMicWithPeer mLiveSession==null");
            return;
        }
        LinkMicKickMembersReqModel reqModel = new LinkMicKickMembersReqModel();
        reqModel.conferenceId = liveSession.getConfId();
        reqModel.cid = liveSession.getCid();
        reqModel.uuid = liveSession.getLiveId();
        reqModel.memberUid = NumberParser.parse(uid);
        OneLiveLogger.log(TAG, "endLinkLiveWithPeer: uid=", uid, "; confId=", liveSession.getConfId(), "; cid=", liveSession.getCid(), "; uuid=", liveSession.getLiveId());
        LiveRpcCalls.kickLinkMicMembers(reqModel, kickMembersCallback);
    }

    @Override
    public void removeMember(String uid) {
        if (liveSession == null) {
            return;
        }
        liveSession.removeMember(uid);
    }

    @Override
    public void onUniformLiveCreate(LiveInfoObject liveInfoObject, DDCallback<Object> callback) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "onUniformLiveCreate: liveSession null");
        } else {
            liveSession.onUniformLiveCreate(liveInfoObject, callback);
        }
    }

    @Override
    public List<ApplyMember> getApplyMembers() {
        return liveSession == null ? new ArrayList<>() : liveSession.getApplyMemberList();
    }

    @Override
    public void addApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.addApplyMemberListener(listener);
    }

    @Override
    public void removeApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.removeApplyMemberListener(listener);
    }

    @Override
    public void removeApplyMember(String uid) {
        if (liveSession != null) {
            liveSession.removeApplyMember(uid);
        }
    }

    @Override
    public LiveMember.AttendState getLinkMicStatus(String uid) {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "getLinkMicStatus mLiveSession = null");
            return null;
        } else {
            LiveMember member = liveSession.getMember(uid);
            return member != null ? member.getAttendState() : null;
        }
    }

    @Override
    public LiveMember getMemberByUid(String uid) {
        return liveSession == null ? null : liveSession.getMember(uid);
    }

    @Override
    public LiveMember getMainScreenMember() {
        return liveSession == null ? null : liveSession.getMainScreenMember();
    }

    @Override
    public void previewSelf(boolean isPreviewFill) {
        OneLiveLogger.log(TAG, "previewSelf, isPreviewFill=", isPreviewFill);
        removePreviewView();
        initSelfView(previewParent, isPreviewFill);
    }

    @Override
    public void setPreviewParent(ViewGroup parent) {
        previewParent = parent;
    }

    @Override
    public void startScreencast(final Activity activity, final Intent intent, DDCallback<Object> callback) {
        if (liveSession == null) {
            if (callback != null) {
                callback.onFail(DDError.of("mLiveSession = null"));
            }
            return;
        }

        ScreenCaster.ScreenCasterParams screenCasterParams = new ScreenCaster.ScreenCasterParams();
        screenCasterParams.intent = intent;
        screenCasterParams.notificationFactory = new NotificationFactory() {
            @Override
            public Notification createScreenCastNotification() {
                return NotificationHelper.createNotification(activity);
            }
        };

        liveSession.startScreencast(screenCasterParams, callback);
    }

    @Override
    public void stopScreencast() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "stopScreencast: session null");
            return;
        }

        liveSession.getScreencastService().stopScreencast();
    }

    @Override
    public boolean isScreencasting() {
        return liveSession != null && liveSession.getScreencastService().isScreencasting();
    }

    @Override
    public boolean isAnyoneElseScreencasting() {
        return liveSession != null && liveSession.getMember(new Filter<LiveMember>() {
            @Override
            public boolean filter(LiveMember item) {
                return item != null && !item.isSelf() && item.getAttendState() == LiveMember.AttendState.Active && item.getPublishState() == LiveMember.PublishState.ScreenPublished;
            }
        }) != null;
    }

    @Override
    public void addScreencastObserver(final ScreencastService.ScreencastObserver observer) {
        if (liveSession != null) {
            liveSession.getScreencastService().addScreencastObserver(observer);
        }
    }

    @Override
    public void removeScreencastObserver(final ScreencastService.ScreencastObserver observer) {
        if (observer != null && liveSession != null) {
            liveSession.getScreencastService().removeScreencastObserver(observer);
        }
    }

    public final void initVirtualBackground() {
        // Restores the saved virtual background when previews are enabled. An empty saved name
        // leaves things as they are. A saved name equal to the NONE card's name is turned into "",
        // which selects no background. The service is updated only when the target differs from
        // the current selection; for example, saved NONE with some other background currently
        // selected leads to setSelectedVirtualBg("").
        if (!previewEnabled) {
            return;
        }
        if (npeFcx0817 && liveSession == null) {
            OneLiveLogger.log(TAG, "initVb mLiveSession = null");
            return;
        }

        VirtualBackgroundService vbService = liveSession.getAPI(VirtualBackgroundService.class);
        String lastSelectedVb = vbService.getSavedSelectedVirtualBg();
        LiveEngine.logInfo(TAG, "initVb name = ", lastSelectedVb);
        if (TextUtils.isEmpty(lastSelectedVb)) {
            return;
        }
        if (TeleVBCardType.NONE.getCardName().equals(lastSelectedVb)) {
            lastSelectedVb = "";
        }

        if (!lastSelectedVb.equals(vbService.getSelectedVirtualBgName())) {
            vbService.setSelectedVirtualBg(lastSelectedVb);
        }
    }

    @Override
    public void setBeautyEnable(boolean enable) {
        if (liveSession == null) {
            return;
        }
        liveSession.setBeautyEnable(enable);

        if (beautyFeatureEnabled) {
            BeautyState.setEnabled(enable);

            if (enable && previewEnabled) {
                BeautyFilterConfigService service = liveSession.getAPI(BeautyFilterConfigService.class);
                if (service != null) {
                    BeautyFilterFeature skin = BeautyFilterFeature.Skin;
                    // An empty skin config is skipped, so only a previously stored one is
                    // reapplied with true.
                    if (!ConfigValues.isEmpty(service.getBeautyFilterConfig(skin))){
                        service.updateBeautyFilterConfig(skin, true);
                    }
                }
            }
        }
    }

    public final void restoreBeauty() {
        // Reapplies the value held in BeautyState; setBeautyEnable writes that value only when
        // beautyFeatureEnabled is set.
        if (!previewEnabled) {
            return;
        }
        setBeautyEnable(BeautyState.isEnabled());
    }

    @Override
    public boolean isBeautyEnable() {
        return liveSession != null && liveSession.isBeautyEnable();
    }

    @Override
    public void setMirror(boolean isMirror) {
        if (liveSession != null) {
            liveSession.setFrontMirror(isMirror);
        }
        saveMirror(isMirror);
    }

    public final void initMirror() {
        // Applies the stored mirror preference, which is true when nothing has been saved.
        if (npeFcx0817 && liveSession == null) {
            OneLiveLogger.log(TAG, "initMirror mLiveSession = null");
            return;
        }
        liveSession.setFrontMirror(getSavedMirror());
    }

    public final boolean getSavedMirror() {
        // Same key as saveMirror; returns true when no value has been stored.
        return KeyValueStore.getBoolean("sp_key_live_mirror", true);
    }

    public final void saveMirror(boolean isMirror) {
        KeyValueStore.putBoolean("sp_key_live_mirror", isMirror);
    }

    @Override
    public boolean isCameraMirror() {
        return liveSession != null && liveSession.isCameraMirror();
    }

    @Override
    public void toggleCamera(boolean isToOpen) {
        if (liveSession != null) {
            liveSession.toggleCamera(isToOpen);
        }
    }

    @Override
    public boolean isCameraOpen() {
        return liveSession != null && liveSession.isCameraOpen();
    }

    @Override
    public void switchCamera() {
        if (liveSession != null) {
            liveSession.switchCamera();
        }
    }

    @Override
    public void switchCamera(boolean isFront) {
        if (liveSession != null) {
            liveSession.switchCamera(isFront);
        }
    }

    @Override
    public boolean isCameraFront() {
        return liveSession != null && liveSession.isCameraFront();
    }

    @Override
    public ILiveSession getSession() {
        return liveSession;
    }

    /**
     * Creates a render view bound to the local member. When fill is requested and a render exists,
     * both scale-type arguments are set to aspect fill. Rendering starts before the view is added
     * to previewParent, not to parent, and the only caller passes previewParent. The camera is
     * opened even when parent is null.
     */
    public final void initSelfView(ViewGroup parent, boolean isFillParent) {
        if (npeFcx0817 && liveSession == null) {
            OneLiveLogger.log(TAG, "initSelf mLiveSession = null");
            return;
        }
        if (parent != null) {
            memberRenderView = new LiveMemberRenderView(parent.getContext());
            memberRenderView.setLiveSession(liveSession);
            if (isFillParent && memberRenderView.getRender() != null) {
                memberRenderView.getRender().setScaleType(RtcRender.ScaleType.SCALE_ASPECT_FILL, RtcRender.ScaleType.SCALE_ASPECT_FILL);
            }
            memberRenderView.bindMember(liveSession.getSelf(), null);
            memberRenderView.startRender();
            previewParent.addView(memberRenderView);
        }
        toggleCamera(true);
    }

    @Override
    public void addMemberCommandListener(ILiveSession.MemberCommandListener listener) {
        if (listener != null) {
            if (liveSession != null) {
                liveSession.addMemberCommandListener(listener);
            }
        }
    }

    @Override
    public void removeMemberCommandListener(ILiveSession.MemberCommandListener listener) {
        if (listener != null && liveSession != null) {
            liveSession.removeMemberCommandListener(listener);
        }
    }

    @Override
    public boolean hasLinkMicUser() {
        if (liveSession == null) {
            return false;
        }
        return getFirstInLinkMicUser() != null;
    }

    @Override
    public boolean hasUserInLinkOrInviting() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "hasUserInLinkOrInviting mLiveSession = null");
            return false;
        } else {
            return liveSession.getMember(new Filter<LiveMember>() {
                @Override
                public boolean filter(LiveMember item) {
                    return !item.isSelf() && (item.getAttendState() == LiveMember.AttendState.Inviting || item.getAttendState() == LiveMember.AttendState.Active);
                }
            }) != null;
        }
    }

    @Override
    public LiveMember getFirstInLinkMicUser() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "getFirstInLinkMicUser mLiveSession = null");
            return null;

        } else {
            return liveSession.getMember(new Filter<LiveMember>() {
                @Override
                public boolean filter(LiveMember item) {
                    if (item.isSelf()) {
                        return false;
                    }
                    return item.getAttendState() == LiveMember.AttendState.Active;
                }
            });
        }
    }

    @Override
    public int getLinkMicLimitSize() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "getLinkMicLimitSize mLiveSession = null");
            return 0;
        }
        return liveSession.getLinkMicLimitSize();
    }

    @Override
    public LiveMember getBigWindowMember() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "getBigWindowMember mLiveSession = null");
            return null;
        }
        return liveSession.getBigWindowMember();
    }

    @Override
    public LiveMember getSelf() {
        return liveSession == null ? null : liveSession.getSelf();
    }

    @Override
    public LiveMember getSmallWindowMember() {
        if (liveSession == null) {
            OneLiveLogger.log(TAG, "getSmallWindowMember mLiveSession = null");
            return null;
        }
        return liveSession.getSmallWindowMember();
    }

    @Override
    public void startAudioShare(DDCallback<Object> callback) {
        if (liveSession != null) {
            OneLiveLogger.log(TAG, "startAudioShare");
            liveSession.startAudioShare(callback);
        } else {
            OneLiveLogger.log(TAG, "startAudioShare failed: liveSession null");
        }
    }

    @Override
    public void stopAudioShare() {
        if (liveSession != null) {
            OneLiveLogger.log(TAG, "stopAudioShare");
            liveSession.stopAudioShare();
        } else {
            OneLiveLogger.log(TAG, "stopAudioShare failed: liveSession null");
        }
    }

    @Override
    public boolean isAudioSharing() {
        return liveSession != null && liveSession.getScreencastService().isAudioSharing();
    }

    @Override
    public void addAudioShareObserver(ScreencastService.AudioShareObserver observer) {
        if (liveSession != null) {
            liveSession.getScreencastService().addAudioShareObserver(observer);
        }
    }

    @Override
    public void removeAudioShareObserver(ScreencastService.AudioShareObserver observer) {
        if (observer != null && liveSession != null) {
            liveSession.getScreencastService().removeAudioShareObserver(observer);
        }
    }

    @Override
    public void changeLayoutType(LiveInfo.LayoutType layoutType, String windowUid) {
        if (liveSession != null) {
            liveSession.changeLayoutType(layoutType, windowUid);
        }
    }

    @Override
    public void addLayoutChangeListener(LiveInfo.LayoutChangeListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.addLayoutChangeListener(listener);
    }

    @Override
    public void removeLayoutChangeListener(LiveInfo.LayoutChangeListener listener) {
        if (liveSession == null) {
            return;
        }
        liveSession.removeLayoutChangeListener(listener);
    }

    @Override
    public LiveInfo.LayoutType getLayoutType() {
        return liveSession == null ? null : liveSession.getLayoutType();
    }

    @Override
    public String getMcsConfig() {
        return liveSession == null ? "" : liveSession.getMcsConfig();
    }

    @Override
    public String getConfId() {
        return liveSession == null ? "" : liveSession.getConfId();
    }

    @Override
    public void setLiveInfo(String cid, String liveId, String confId) {
        if (liveSession != null) {
            liveSession.setLiveInfo(cid, liveId, confId);
        }
    }

    @Override
    public boolean isSessionInited() {
        return liveSession != null;
    }

    @Override
    public void muteSelf(ILiveSession.MuteType byUser, boolean mute) {
        if (liveSession != null) {
            liveSession.muteSelf(byUser, mute);
        }
    }

    @Override
    public void muteFans(@NonNull CommandTypeV2 commandType, List<Long> uid) {
        if (liveSession != null) {
            liveSession.muteFans(commandType, uid);
        }
    }

    @Override
    public String getUnSupportNotice(String uid) {
        if (npeFcx0817 && liveSession == null) {
            OneLiveLogger.log(TAG, "getUnSupportNotice mLiveSession = null");
            return null;
        }
        for (ApplyMember member : liveSession.getApplyMemberList()) {
            if (TextUtils.equals(uid, member.getUid())) {
                return member.getNotice();
            }
        }
        return null;
    }

    @Override
    public void resumePushStream(String cid, String liveId, String confId, final DDCallback<GetNewestConfInfoRspModel> resultCallback) {
        if (liveSession == null) {
            OneLiveLogger.log("resume push mLiveSession = null");
            return;
        }
        liveSession.resumePushStream(cid, liveId, confId, new DDCallback<GetNewestConfInfoRspModel>() {
            @Override
            public void onSuccess(GetNewestConfInfoRspModel model) {
                if (model == null || model.confInfo == null) {
                    OneLiveLogger.log(TAG, "resumePushStream model empty");
                    if (resultCallback != null) {
                        resultCallback.onFail(DDError.of("GetNewestConfInfoRspModel or confInfoModel empty"));
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(model);
                    }
                }
            }

            @Override
            public void onFail(DDError error) {
                if (resultCallback != null) {
                    resultCallback.onFail(error);
                }
            }
        });
    }
}

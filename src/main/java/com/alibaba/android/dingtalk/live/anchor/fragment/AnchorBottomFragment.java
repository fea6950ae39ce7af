/*
 * Drives the anchor's bottom button bar in a live room: comment (barrage) switch, screen sharing,
 * multi-group link, and a More menu with mirror, beauty, virtual background, share, settings,
 * check-in, help and feedback. onViewCreated registers the fragment with LiveComponentListener,
 * binds the views and, when a link-mic client already exists, subscribes to its screencast
 * changes; onDataChanged fills in the client later on ClientInited, and onDestroy undoes both
 * registrations. Each bar click passes the live-status gate in onClick before it is dispatched.
 * Screen sharing is a chain: startScreencast, then an optional permission RPC, then
 * NotificationHelper, then onActivityResult and the screencast observer.
 */
package com.alibaba.android.dingtalk.live.anchor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionRspModel;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingHelper;
import com.alibaba.android.dingtalk.live.widget.menu.LiveMenu;
import com.alibaba.android.dingtalk.live.widget.menu.item.IMenu;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;

import java.util.HashMap;
import java.util.Map;

import unnamed.DDError;
import unnamed.LiveResIds;
import unnamed.LiveComponentListener;
import unnamed.NotificationHelper;
import unnamed.ResourceUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveRpcCalls;
import unnamed.StringResIds;
import unnamed.GuideTipPopup;
import unnamed.ShareParam;
import unnamed.LiveModelConverter;
import unnamed.AvBaseBridgeFactory;
import unnamed.OneLiveLogger;
import unnamed.LiveColorRes;
import unnamed.LiveUtils;
import unnamed.ToastUtils2;
import unnamed.WebNavigator;
import unnamed.ActivityStack;
import unnamed.PraiseTracker;
import unnamed.CallbackWrapper;
import unnamed.LayoutResIds;

/**
 * 主播底部小按钮
 *
 */
public class AnchorBottomFragment extends BaseAnchorFragment implements View.OnClickListener,
                                                                        LiveMenu.OnItemClickListener,
                                                                        IAnchorDataListener {

    /**
     * Read once from the feature flag when the fragment is constructed, so it stays fixed for this
     * fragment's lifetime. It decides which live statuses onClick accepts; see the trace there.
     */
    public final boolean isPreLiveAllowed = LiveFeatures.isFixAnchorPoorNetworkClick();

    public TextView screencastButton;
    public IconFontTextView barrageSwitchButton;
    /**
     * Tip anchored to the More button; it is shown when the fragment becomes primary and dismissed
     * once More is tapped.
     */
    public GuideTipPopup moreMenuGuider;
    /**
     * Cached link-mic client, which can still be null after onViewCreated until the ClientInited
     * event arrives; updateScreencastButton, isCameraReady and the beauty and virtual background
     * branches return early on null.
     */
    public ILinkMicClientInterface linkMicClient;

    /**
     * Non-null only while an observer is registered on linkMicClient; registerScreencastObserver
     * uses it to avoid adding a second observer, and unregisterScreencastObserver clears it.
     */
    public ScreencastService.ScreencastObserver screencastObserver;

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_live_anchor_bottom;
    }

    /**
     * Routes all four buttons to onClick. The More button's view is kept only by the guide popup,
     * which is built here with dark shadow and background colors.
     */
    public final void initView(View rootView) {
        screencastButton = (TextView) rootView.findViewById(LiveResIds.tv_screencast);
        barrageSwitchButton = (IconFontTextView) rootView.findViewById(LiveResIds.tv_barrage_switch);

        screencastButton.setOnClickListener(this);
        barrageSwitchButton.setOnClickListener(this);

        TextView mText2More = (TextView) rootView.findViewById(LiveResIds.tv_more);
        mText2More.setOnClickListener(this);
        rootView.findViewById(LiveResIds.tv_link_group).setOnClickListener(this);
        moreMenuGuider = new GuideTipPopup(mText2More, "live_anchor_more_menu_guider",
                                           getString(StringResIds.dt_live_mirror_tip));
        moreMenuGuider.setShadowColor(ResourceUtils.getColor(LiveColorRes.live_tip_popup_shadow_color_dark));
        moreMenuGuider.setBackgroundColor(ResourceUtils.getColor(LiveColorRes.live_tip_popup_bg_color_dark));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lets onDataChanged receive ClientInited and BarrageDegrade; the matching
        // unregister is in onDestroy.
        presenter.getComponentManager().getComponent(LiveComponentListener.class).register(this);

        // When this is null, the screencast button keeps its layout state and observer
        // registration waits for the ClientInited event.
        linkMicClient = presenter.getClientIgnoreCheck();
        // The views must be bound before the two update calls below, because both write to those
        // views.
        initView(view);
        updateBarrageButton();
        updateScreencastButton();
        if (linkMicClient != null) {
            registerScreencastObserver();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isPrimary) {
        super.onVisibilityChanged(isPrimary);
        // Shown on every switch to primary, but only once initView has created the popup.
        if (isPrimary && moreMenuGuider != null) {
            moreMenuGuider.show();
        }
    }

    /**
     * 更新弹幕开关按钮状态
     */
    public final void updateBarrageButton() {
        // Without create info there is no barrage state, so the button is left untouched,
        // including its visibility.
        if (anchorData.createLiveInfo == null) {
            return;
        }
        // Hidden when either the live's own degrade flag or the global switch reports degraded
        // comments. For example, barrageDegraded false with the global switch on still hides the
        // button and skips the text update.
        boolean isHidden = anchorData.barrageDegraded || LiveFeatures.isLiveCommentDegraded();
        barrageSwitchButton.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        if (isHidden) {
            return;
        }

        barrageSwitchButton.setText(
            anchorData.createLiveInfo.isBarrageOn ? StringResIds.TL_msg_on_24 : StringResIds.TL_msg_off_24);
    }

    /**
     * 更新屏幕共享按钮状态
     */
    @SuppressLint("ObsoleteSdkInt")
    public void updateScreencastButton() {
        // Before a client exists the button keeps its layout visibility; it is made visible only
        // once a client is known.
        if (linkMicClient == null) {
            return;
        }
        screencastButton.setVisibility(View.VISIBLE);
        // Activated state and text are both read from isScreencasting on each call, so the
        // observer can rerun this at any time.
        screencastButton.setActivated(linkMicClient.isScreencasting());
        screencastButton.setText(
            linkMicClient.isScreencasting() ? StringResIds.TL_share_screen_stop_24 : StringResIds.TL_share_screen_start_24);
    }

    /**
     * 注册屏幕共享状态变化
     */
    public final void registerScreencastObserver() {
        // Makes the call idempotent. Both onViewCreated and ClientInited can reach here, and only
        // the first call adds an observer.
        if (screencastObserver != null) {
            return;
        }

        // The field is assigned inside the call, so unregisterScreencastObserver later removes
        // this same instance.
        linkMicClient.addScreencastObserver(screencastObserver = new ScreencastService.ScreencastObserver() {
            @Override
            public void onScreencastChange(boolean isScreencasting) {
                updateScreencastButton();
                // Only the end of sharing (isScreencasting false) is reported here, always with
                // success=1; the start is reported from onActivityResult.
                if (LiveFeatures.isReportLiveStreamBizType() && !isScreencasting) {
                    Map<String, String> extra = new HashMap<>();
                    extra.put("success", "1");
                    IHolmesWorker.Factory.getInstance().onEvent("live_flow", "end_share_screen", extra);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1991 is handled, and resultCode is not inspected. The result intent
        // goes to NotificationHelper.startScreencast together with presenter.getClient().
        if (requestCode == 1991) {
            OneLiveLogger.log("[AnchorBottomFragment]: ", "onActivityResult: screencast");
            
            // With stream reporting on, a begin event is sent and a start time is marked under
            // engine_screen_start_time. Both callbacks below pass that same key to reportStage.
            if (LiveFeatures.isReportLiveStreamBizType()) {
                IHolmesWorker.Factory.getInstance().onEvent("live_flow", "begin_share_screen", null);
                AnchorHolmesWorker.markStartTime("engine_screen_start_time");
            }
            
            NotificationHelper.startScreencast(getActivity(), presenter.getClient(), data, new DDCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // The success path commits "0" and the failure path commits "1" for the same
                    // scene name.
                    AvBaseBridgeFactory.commitSceneResult("scene_live_screencast_v2", "0");
                    if (LiveFeatures.isReportLiveStreamBizType()) {
                        AnchorHolmesWorker.reportStage("publish_screen_stream", "engine_screen_start_time", true,
                                                                null, null);
                    }
                }

                @Override
                public void onFail(DDError error) {
                    AvBaseBridgeFactory.commitSceneResult("scene_live_screencast_v2", "1");
                    // A null error still commits the scene result but sends no stage report.
                    if (LiveFeatures.isReportLiveStreamBizType() && error != null) {
                        AnchorHolmesWorker.reportStage("publish_screen_stream", "engine_screen_start_time", false,
                                error.getErrorCode(), error.getErrorMsg());
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        ActivityStack.onViewClicked(v);
        // With isPreLiveAllowed false this reduces to liveStatus == Living. With it true it
        // reduces to liveStatus != Init, so other pre-live statuses also pass. liveInfo must be
        // non-null in both cases. Example: flag false and any status other than Living gives the
        // not-started toast.
        boolean isLiving = anchorData.liveInfo != null
            && (isPreLiveAllowed || anchorData.liveStatus == AnchorData.LiveStatus.Living)
            && (!isPreLiveAllowed || anchorData.liveStatus != AnchorData.LiveStatus.Init);
        if (!isLiving) {
            ToastUtils2.showToast(StringResIds.dt_lv_live_unstart);
            return;
        }
        int id = v.getId();
        if (id == LiveResIds.tv_barrage_switch) {
            toggleBarrage();
        } else if (id == LiveResIds.tv_link_group) {
            openGroupChat();
        } else if (id == LiveResIds.tv_screencast) {
            startScreencast();
        } else if (id == LiveResIds.tv_more) {
            showMoreMenu();
            // The guide tip is dismissed only after the menu has been shown.
            moreMenuGuider.dismiss();
        }
    }

    /**
     * 评论区开关
     */
    public final void toggleBarrage() {
        // Derives the new state from createLiveInfo, shows its toast, stores it through
        // setBarrageOn and refreshes the button. The tracker gets "0" when turning on and "1" when
        // turning off. Nothing happens without create info.
        CreateLiveInfo createInfo = anchorData.createLiveInfo;
        if (createInfo != null) {
            boolean on = !createInfo.isBarrageOn;
            ToastUtils2.showToast(on ? StringResIds.dt_lv_live_barrage_on : StringResIds.dt_lv_live_barrage_off);
            setBarrageOn(on);
            updateBarrageButton();
            PraiseTracker.trackClickWithProp("BarrageSwitch", "status", on ? "0" : "1");
        }
    }

    public final void setBarrageOn(boolean isOn) {
        CreateLiveInfo createInfo = anchorData.createLiveInfo;
        // Writes and notifies only on a real change, so setting the same value twice sends no
        // BarrageSwitch event. This fragment's own onDataChanged ignores BarrageSwitch, which is
        // why toggleBarrage refreshes the button itself.
        if (createInfo != null && (createInfo.isBarrageOn != isOn)) {
            createInfo.isBarrageOn = isOn;
            presenter.getComponentManager().getComponent(LiveComponentListener.class)
                    .notifyDataChanged(IAnchorDataListener.DataChangeType.BarrageSwitch);
        }

    }

    /**
     * More menu item click callback
     */
    @Override
    public void onItemClick(LiveMenu.Menu item) {
        // Question, settings, check-in and feedback are handled first and each returns; the
        // remaining items go through the switch below.
        if (LiveMenu.Menu.QUESTION == item) {
            openQuestion();
            return;
        } else if (LiveMenu.Menu.SETTINGS == item) {
            PraiseTracker.trackClick("More-Set");
            LiveNavigator.openLiveSettings(getActivity(), "living", anchorData.liveInfo,
                                                      anchorData.createLiveInfo, 291);
            return;
        } else if (LiveMenu.Menu.PUNCH == item) {
            PraiseTracker.trackClick("More-Checkin");
            presenter.checkLastPunch();
            return;
        } else if (LiveMenu.Menu.FEEDBACK == item){
            // Feedback is refused in landscape with a toast asking for portrait, and is skipped
            // silently when there is no live info.
            if (ActivityStack.isLandscape(getActivity())) {
                ToastUtils2.showToast(StringResIds.dt_live_feedback_portrait_tips);
                return;
            }
            LiveInfoObject liveInfoObject = anchorData.liveInfo;
            if (liveInfoObject != null) {
                LiveUtils.showFeedback("254", liveInfoObject.liveUuid, "anchor2-AnchorActivity");
            }
            return;
        }

        switch (item) {
            case MIRROR:
                // isCameraReady also covers a null client and requires an open front camera, so
                // linkMicClient is non-null past this check.
                if (!isCameraReady()) {
                    ToastUtils2.showToast(StringResIds.dt_live_msg_camera_mirror_disable);
                    return;
                }
                // The toast reports the new state: if mirroring was on (cameraMirrorOn true), it
                // is now off.
                boolean cameraMirrorOn = linkMicClient.isCameraMirror();
                linkMicClient.setMirror(!cameraMirrorOn);
                ToastUtils2.showToast(
                    cameraMirrorOn ? StringResIds.dt_live_msg_camera_mirror_off : StringResIds.dt_live_msg_camera_mirror_on);
                break;
            case BEAUTY:
                if (linkMicClient == null) {
                    break;
                }
                // Beauty and virtual background are both blocked during screen sharing, with the
                // same toast.
                if (linkMicClient.isScreencasting()) {
                    ToastUtils2.showToast(StringResIds.dt_live_switch_beauty_disable);
                    return;
                }

                // With video effects enabled, beauty is handled by the effect page. Otherwise it
                // is toggled in place, and that requires an open camera.
                if (LiveFeatures.isVideoEffectEnabled()) {
                    LiveNavigator.openVideoEffect(getActivity(), VideoEffectType.Beautify, linkMicClient);
                    PraiseTracker.trackClick("More-Beauty");
                } else {
                    if (!linkMicClient.isCameraOpen()) {
                        ToastUtils2.showToast(StringResIds.dt_live_link_close_camera_beauty_tips);
                        return;
                    }
                    // The new state is written to the client, copied into createLiveInfo and saved
                    // per cameraId. Example: beauty was on, so the client turns it off, isBeautyOn
                    // becomes false and the off toast is shown.
                    boolean isBeautyOn = linkMicClient.isBeautyEnable();
                    linkMicClient.setBeautyEnable(!isBeautyOn);
                    CreateLiveInfo createInfo = anchorData.createLiveInfo;
                    createInfo.isBeautyOn = !isBeautyOn;
                    LiveUtils.saveCameraBeautyStatus(createInfo.cameraId, createInfo.isBeautyOn);
                    ToastUtils2
                        .showToast(!isBeautyOn ?
                                                StringResIds.dt_lv_create_live_beauty_on : StringResIds.dt_lv_create_live_beauty_off);
                }
                break;
            case VIRTUAL_BACKGROUND:
                if (linkMicClient == null) {
                    break;
                }
                if (linkMicClient.isScreencasting()) {
                    ToastUtils2.showToast(StringResIds.dt_live_switch_beauty_disable);
                    return;
                }
                LiveNavigator.openVideoEffect(getActivity(), VideoEffectType.VirtualBg, linkMicClient);
                PraiseTracker.trackClick("More-Virtual");
                break;
            case SHARE:
                // 如果来运营间，走特殊分享流程
                if (!TextUtils.isEmpty(anchorData.liveInfo.fromRoomId)) {
                    Context context = getContext();
                    if (context != null) {
                        ShareParam param = LiveModelConverter.toShareParam(anchorData.liveInfo, true, true, false);
                        LiveUtils.showShareWidget(getContext(), param);
                    }
                } else {
                    shareLive();
                }
                PraiseTracker.trackClick("More-Share");
                break;
            default:
                break;
        }
    }

    /**
     * 分享直播
     */
    public final void shareLive() {
        // For publicType 0, the share-setting dialog runs first with the link-share ability, jump
        // URL, org list and owner org. Its result updates liveInfo in place, and shareLiveOf
        // re-enters this method so the branch is chosen again from the new publicType. Any other
        // publicType shares directly using the landing URL, title, cover and an org-based
        // sub-content.
        final LiveInfoObject liveInfo = anchorData.liveInfo;
        final CreateLiveInfo createInfo = anchorData.createLiveInfo;
        if (liveInfo.publicType == 0) {
            LiveShareSettingHelper.showLiveShareSettingWithOrg(liveInfo.liveUuid,
                                                    CommerceAbilityObject.allowLinkShare(createInfo.commerceAbility),
                                                    CreateLiveInfo.commerceJumpUrl(createInfo),
                                                    liveInfo.orgIdList, createInfo.ownerOrgInfo,
                                                    new Callback<LiveShareSettingHelper.ShareSettingResult>() {
                                                        @Override
                                                        public void onSuccess(LiveShareSettingHelper.ShareSettingResult result) {
                                                            // A null result leaves liveInfo unchanged and shares
                                                            // nothing.
                                                            if (result == null) {
                                                                return;
                                                            }
                                                            liveInfo.publicType = result.publicType;
                                                            liveInfo.orgIdList = result.orgIdList;
                                                            OneLiveLogger.log("AnchorPresenter-shareUniform: shareType = ",
                                                                               liveInfo.publicType, "; orgIdList = ",
                                                                               result.orgIdList.toString());
                                                            shareLiveOf(AnchorBottomFragment.this);
                                                        }

                                                        @Override
                                                        public void onException(String code, String reason) {

                                                        }

                                                        @Override
                                                        public void onProgress(LiveShareSettingHelper.ShareSettingResult shareSettingResult, int i) {

                                                        }
                                                    });
        } else {
            LiveUtils.shareLive(getActivity(), liveInfo.publicLandingUrl, liveInfo.title, liveInfo.coverUrl, true,
                                  (LiveUtils.getPrivateShareSubContent(liveInfo.orgIdList,
                                                                 liveInfo.publicType, createInfo.ownerOrgInfo)), false);
        }
    }

    /**
     * 开启或关闭屏幕共享
     */
    public final void startScreencast() {
        // Works as a toggle, using the client freshly fetched from the presenter rather than the
        // cached linkMicClient.
        ILinkMicClientInterface client = presenter.getClient();
        // Without a client, nothing is started or stopped.
        if (client == null) {
            ToastUtils2.showToast(StringResIds.dt_lv_live_unstart);
            OneLiveLogger.log("[AnchorBottomFragment]: ", "startScreencast client = null");
            return;
        }

        if (client.isScreencasting()) {
            NotificationHelper.stopScreencast(getActivity(), client);
        } else {
            // Every case other than unified RTMP with link-mic disabled goes through the
            // permission RPC first.
            if (LiveFeatures.isUnifiedRtmpEnabled() && !anchorData.liveInfo.enableLinkMic) {
                // rtmp unified mode, skip check screenShare permission
                NotificationHelper.requestScreencast(this, client);
            } else {
                checkScreenSharePermission();
            }
        }
    }

    /**
     * Removes the observer from the cached client and clears the field so a later
     * registerScreencastObserver can add a new one. Does nothing when either is null.
     */
    public final void unregisterScreencastObserver() {
        if (linkMicClient != null && screencastObserver != null) {
            linkMicClient.removeScreencastObserver(screencastObserver);
            screencastObserver = null;
        }
    }

    /**
     * 多群联播入口
     */
    public final void openGroupChat() {
        if (anchorData == null) {
            return;
        }
        // Both branches open the link-group page with cid and liveUuid. The commerce branch passes
        // the commerce ability, or null without create info; the other passes
        // CreateLiveInfo.shareGroupAbility.
        if (LiveFeatures.isCommerceGuideEnabled()) {
            CommerceAbilityObject ability = anchorData.createLiveInfo != null ? anchorData.createLiveInfo.commerceAbility : null;
            LiveNavigator.openLinkGroupWithCommerce(this.getActivity(), anchorData.liveInfo.cid,
                                                          anchorData.liveInfo.liveUuid, ability, new IntentRewriter() {
                    @Override
                    public Intent onIntentRewrite(Intent intent) {
                        // On API 27 (O_MR1) and above, a landscape live adds
                        // intent_extra_orientation_when_finish set to landscape before the intent
                        // is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                                && anchorData.liveInfo.isLandscape()) {
                            intent.putExtra("intent_extra_orientation_when_finish",
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        return intent;
                    }
                });
        } else {
            LiveNavigator.openLinkGroup(this.getActivity(), anchorData.liveInfo.cid,
                    anchorData.liveInfo.liveUuid, CreateLiveInfo.shareGroupAbility(anchorData.createLiveInfo), new IntentRewriter() {
                        @Override
                        public Intent onIntentRewrite(Intent intent) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                                    && anchorData.liveInfo.isLandscape()) {
                                intent.putExtra("intent_extra_orientation_when_finish",
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            return intent;
                        }
                    });
        }

        // The event is sent after navigation starts, in either branch, carrying the live's cid.
        IHolmesWorker worker = IHolmesWorker.Factory.getInstance();
        Map<String, String> extra = new HashMap<>();
        extra.put("cid", anchorData.liveInfo.cid);
        worker.onEvent("live_flow", "multi_group_streaming", extra);

        PraiseTracker.trackClick("Livegroup");
    }

    public final void openQuestion() {
        // Opens either the unified help center or a web page whose URL comes from a string
        // resource. In both cases a click with is_live=1 is uploaded.
        if (LiveFeatures.isUnifiedHelpUrlEnabled()) {
            LiveNavigator.openHelpCenter(getActivity());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", ResourceUtils.getString(StringResIds.dt_live_top_question_anchor));
            WebNavigator.openUrl(getActivity(), bundle);
        }
        Map<String, String> args = new HashMap<>(1);
        args.put("is_live", "1");
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("Live_Question", args);
    }

    public final void checkScreenSharePermission() {
        // The loading dialog appears only when the host activity is that base type, and both
        // callbacks dismiss it under the same check.
        if (getActivity() instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) getActivity()).showLoadingDialog();
        }
        CheckScreenSharePermissionReqModel req = new CheckScreenSharePermissionReqModel();
        // The request is built from the cached linkMicClient's conference id and uuid.
        req.conferenceId = linkMicClient.getConfId();
        req.uuid = linkMicClient.getUuid();
        LiveRpcCalls.checkScreenSharePermission2(req, new Callback<CheckScreenSharePermissionRspModel>() {
            @Override
            public void onSuccess(CheckScreenSharePermissionRspModel checkScreenSharePermissionRspModel) {
                if (getActivity() instanceof DingtalkBaseActivity) {
                    ((DingtalkBaseActivity) getActivity()).dismissLoadingDialog();
                }
               // The response body is not inspected: any successful call goes on to request screen
               // capture with the cached client.
               NotificationHelper.requestScreencast(AnchorBottomFragment.this,
                        getClientOf(AnchorBottomFragment.this));
            }

            @Override
            public void onProgress(CheckScreenSharePermissionRspModel checkScreenSharePermissionRspModel, int i) {

            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("[AnchorBottomFragment]: ", "checkScreenSharePermission failed s=", code, "; s1=", reason);
                if (getActivity() instanceof DingtalkBaseActivity) {
                    ((DingtalkBaseActivity) getActivity()).dismissLoadingDialog();
                }
                // The reason string from the failed call is shown directly as the toast text.
                ToastUtils2.showToastText(reason);
            }
        });
    }

    public final boolean isCameraReady() {
        // False when there is no client, the camera is closed or the rear camera is in use. The
        // MIRROR action and the menu's MIRROR status and enabled state all depend on it.
        return linkMicClient != null && linkMicClient.isCameraFront() && linkMicClient.isCameraOpen();
    }

    public final void showMoreMenu() {
        // Only MIRROR is customized; all other items fall back to the MenuConfig defaults.
        LiveMenu.show(getActivity(), this, new IMenu.MenuConfig() {
            @Override
            public int getStatus(LiveMenu.Menu item) {
                switch (item) {
                    case MIRROR:
                        // Status is 0 only when mirroring is allowed and currently on, otherwise
                        // 1. The client getter runs only after isMirrorAllowedOf has passed, which
                        // rules out a null client.
                        return isMirrorAllowedOf(AnchorBottomFragment.this) && getClientOf(AnchorBottomFragment.this).isCameraMirror() ? 0 : 1;
                }
                return super.getStatus(item);
            }

            @Override
            public boolean isEnabled(LiveMenu.Menu item) {
                switch (item) {
                    case MIRROR:
                        return isMirrorAllowedOf(AnchorBottomFragment.this);
                }
                return super.isEnabled(item);
            }
        });
    }

    @Override
    public void onDataChanged(DataChangeType dataChangeType) {
        switch (dataChangeType) {
            case ClientInited:
                // Refreshes the cached client, then the button, then the observer. The observer is
                // added only if none is registered yet.
                linkMicClient = presenter.getClient();
                updateScreencastButton();
                registerScreencastObserver();
                break;
            case BarrageDegrade:
                updateBarrageButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in onViewCreated and registerScreencastObserver.
        unregisterScreencastObserver();
        presenter.getComponentManager().getComponent(LiveComponentListener.class).unregister(this);
    }

    /**
     * These static forwarders are how the anonymous callbacks in this class reach the fragment's
     * client, shareLive and isCameraReady.
     */
    public static ILinkMicClientInterface getClientOf(AnchorBottomFragment fragment) {
        return fragment.linkMicClient;
    }

    public static void shareLiveOf(AnchorBottomFragment fragment) {
        fragment.shareLive();
    }

    public static boolean isMirrorAllowedOf(AnchorBottomFragment fragment) {
        return fragment.isCameraReady();
    }

}

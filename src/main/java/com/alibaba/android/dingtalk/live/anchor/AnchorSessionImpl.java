/*
 * Runs one broadcaster live session: it owns the shared AnchorData and a component manager built
 * on it, and announces changes to components through notifyDataChange. Setup runs initNormalLogic
 * to register message listeners, then initClient, whose async init stores the link-mic client and
 * creates the PushStreamManager. Start or prepare requests that arrive before that point are kept
 * as Runnables and replayed in initPushStream. Status moves between Living and Paused through
 * startPush and stopPush, which the app state listener calls on background changes, and to End
 * through gotoLiveDataPage. A floating small window can stand in for the anchor page, and destroy
 * tears down listeners, the client, the foreground service and the components.
 */
package com.alibaba.android.dingtalk.live.anchor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.powermsg.nano.SysBizV1;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.anchor.component.LiveAnchorForegroundService;
import com.alibaba.android.dingtalk.live.anchor.component.PushStreamManager;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.im.LiveChangeListener;
import com.alibaba.android.dingtalk.live.im.model.LiveMessageObject;
import com.alibaba.android.dingtalk.live.rpc.model.EvenWheatBroadCastObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorNetworkChangeHelper;
import com.alibaba.android.dingtalk.live.ui.anchor2.TimeCountHelper;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnchorComponent;
import unnamed.AnchorComponentManager;
import unnamed.AnchorFloatWindow;
import unnamed.AnchorSessionHolder;
import unnamed.AnchorPageComponent;
import unnamed.AnchorStateComponent;
import unnamed.ActionTipObject;
import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.BackgroundPlayChecker;
import unnamed.CollectionUtils4;
import unnamed.CurrentUserProvider;
import unnamed.DataChangeNotifier;
import unnamed.DeviceSupport;
import unnamed.LiveErrorReporter;
import unnamed.LivePushFeatureFlags;
import unnamed.HolmesArgsHelper;
import unnamed.InitParams;
import unnamed.LinkMicClientImpl;
import unnamed.LiveAnchorPush;
import unnamed.LiveAnchorPushManager;
import unnamed.LiveChangeManager;
import unnamed.LiveComponentListener;
import unnamed.LiveFeatures;
import unnamed.LiveMessageHandler;
import unnamed.LiveNavigator;
import unnamed.LiveRpcCalls;
import unnamed.LiveRpcClient;
import unnamed.LiveStateReset;
import unnamed.LiveStatusChangeObject;
import unnamed.OneLiveLogger;
import unnamed.MainHandler2;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.PlayerErrorReporter;
import unnamed.PrefsHelper;
import unnamed.Router;
import unnamed.StringResIds;
import unnamed.StringUtils4;
import unnamed.ToastUtils2;

/**
 * Acts as the session itself, as a data listener that reacts to LiveStatus changes, and as the
 * callback that receives push-stream start failures.
 */
public class AnchorSessionImpl implements IAnchorSession, IAnchorDataListener, PushStreamManager.StartLiveCallback {

    /**
     * Single state object handed to the component manager at construction; fields are changed in
     * place and then announced with notifyDataChange.
     */
    @NonNull
    public final AnchorData data;
    /**
     * Built on data in the constructor and destroyed as the final step of destroy, because earlier
     * teardown steps still look components up through it.
     */
    public final AnchorComponentManager componentManager;

    /**
     * Set by stopPush when it closed the camera, so startPush reopens the camera once and clears
     * the flag again.
     */
    public boolean cameraWasOpen;
    /**
     * Read once from the unified RTMP switch; it chooses RTMP or small-view preview in
     * showSmallView and destroySmallView, and sets previewMode in initClient.
     */
    public final boolean useNewPreviewFlow;
    /**
     * The attached anchor page, or null when none is attached; isAnchorPagePresent reports this,
     * and UI paths check it before touching an activity.
     */
    public IAnchorCallback anchorCallback;

    /**
     * Created lazily by startTimeCount or setTimeCountCallback; started by Living and resume
     * paths, stopped by pause, stop and destroy.
     */
    public TimeCountHelper timeCountHelper;
    public AnchorNetworkChangeHelper networkChangeHelper;
    public LiveChangeListener liveChangeListener;
    public APPStateListener appStateListener;
    /**
     * Non-null exactly while the floating window exists; showSmallView returns early when it is
     * set, and destroySmallView clears it.
     */
    public AnchorFloatWindow floatWindow;

    /**
     * Assigned only inside the client init completion; until then getClient reports an error and
     * returns null.
     */
    public ILinkMicClientInterface linkMicClient;

    /**
     * Created in initPushStream after the client is ready; while it is null, startLive and
     * getLiveDetail queue their work instead.
     */
    public PushStreamManager pushStreamManager;
    /**
     * Held so registerPowerMessageListener registers once and destroy can unregister the same
     * instance.
     */
    public IDataChangedListener<PowerMessage> powerMessageListener;
    public IDataChangedListener<LiveAnchorPush> liveAnchorPushListener;

    /**
     * data is built first because the component manager takes it, then this session registers with
     * the state component that later decides whether the small view is blocked.
     */
    public AnchorSessionImpl() {
        useNewPreviewFlow = LiveFeatures.isUnifiedRtmpEnabled();
        data = new AnchorData();
        componentManager = new AnchorComponentManager(data);

        getComponent(AnchorStateComponent.class).register(this);
    }

    /**
     * Shows the end toast, then a dialog whose only button opens the data page. With the gray flag
     * on, a missing or invalid activity still goes to gotoLiveDataPage, which marks the live End
     * before returning for lack of a page; with the flag off it just returns and the status stays
     * as it was.
     */
    public final void showLiveEndDialog(String liveEndReasonText) {
        ToastUtils2.showRes(StringResIds.dt_lv_live_end);
        if (LiveFeatures.isLiveGrayOpen("fix_live_end_dialog_error_0615_android")) {
            if (anchorCallback == null || !ActivityUtils.isActivityValid(anchorCallback.getActivity())) {
                gotoLiveDataPage(null, null, false);
                return;
            }
        } else {
            if (anchorCallback == null || !ActivityUtils.isActivityValid(anchorCallback.getActivity())) {
                return;
            }
        }
        ConfirmDialog confirmDialog = new ConfirmDialog.Builder(anchorCallback.getActivity())
            .setTitle(StringResIds.dt_lv_live_end)
            .setMessage(liveEndReasonText)
            .setPositiveButton(StringResIds.dt_common_i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gotoLiveDataPage(null, null, false);
                }
            })
            .create();
        // Outside taps are ignored, so the dialog closes through its button or back, and the
        // button path leads to the data page.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * Moves the session into a floating window over other apps and moves the camera preview into
     * it. A blocked state or an existing window makes it do nothing; liveInfo must be set.
     */
    public final void showSmallView() {
        if (isSmallViewBlocked()) {
            return;
        }

        if (floatWindow != null) { // already show
            return;
        }

        // The flag is raised and announced before the window is built, so listeners see
        // FloatWindowStatus true even if addView below fails and is only logged.
        getData().floatWindowShown = true;
        notifyDataChange(DataChangeType.FloatWindowStatus);

        OneLiveLogger.log("AnchorManager.showSmallView");
        final LiveInfoObject liveInfo = getData().liveInfo;
        final Context context = AppContextHolder.getInstance().getContext();

        floatWindow = new AnchorFloatWindow();
        floatWindow.create();
        floatWindow.setLiveInfo(liveInfo.cid, liveInfo.liveUuid);
        floatWindow.setLandscape(liveInfo.isLandscape());

        View view = floatWindow.getView();
        // A tap either ends the session (when the window reports the live running, after showing
        // its stop hint) or removes the window and reopens the anchor page. Passing true keeps the
        // small-view preview running in the non-unified flow for the reopened page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatWindow != null && floatWindow.isLiveRunning()) {
                    OneLiveLogger.log("AnchorManager-onClick: FloatWindow");
                    ToastUtils2.showText(floatWindow.getStopHint());
                    AnchorSessionHolder.getInstance().close();
                } else {
                    OneLiveLogger.log("AnchorManager: FloatWindow");
                    destroySmallView(true);
                    startAnchorActivity(context);
                }
            }
        });

        // An addView failure is caught and logged; floatWindow stays set, so later calls return
        // early until destroySmallView clears it.
        try {
            WindowManager wmManager = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wmManager != null) {
                wmManager.addView(view, floatWindow.getLayoutParams());
            }
        } catch (Throwable t) {
            OneLiveLogger.log(StringUtils4.concat("AnchorManager.showSmallView failed, error=", t.getMessage()));
        }

        // The preview moves into the window only when a client exists. The unified flow without
        // link-mic uses the RTMP preview, and every other combination uses the small-view preview;
        // destroySmallView stops the matching one.
        if (linkMicClient != null) {
            linkMicClient.setPreviewParent(floatWindow.getPreviewParent());
            if (useNewPreviewFlow && !isLinkMicEnabled()) {
                linkMicClient.previewRtmp();
            } else {
                linkMicClient.previewSmallView();
            }
        }
    }

    /**
     * On devices needing overlay permission, showing the window and finishing the page wait for
     * the grant; otherwise the window is scheduled 500 ms out and the page finishes at once.
     * anchorCallback must be non-null.
     */
    public final void exitToSmallView() {
        if (DeviceSupport.needsOverlayPermission()) {
            requestOverlayPermission();
        } else {
            showSmallViewWithDelay();
            anchorCallback.getActivity().finish();
        }
    }

    /**
     * Shown while the floating-window preference is unset. Accepting stores the preference, so
     * showSmallViewWithCheck skips this dialog next time, and then exits to the small view. Back
     * cannot dismiss it.
     */
    public final void showSmallViewWarningDialog() {
        OneLiveLogger.log("showToSmallWarningDialog");
        new ConfirmDialog.Builder(anchorCallback.getActivity())
                .setWarningStyle()
                .setTitle(StringResIds.dt_live_switch_small_view_warning)
                .setPositiveButton(StringResIds.dt_common_i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsHelper.putBoolean("show_live_float_view", true);
                        exitToSmallView();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public final void stopTimeCount() {
        if (timeCountHelper != null) {
            timeCountHelper.stop();
        }
    }

    /**
     * One shared instance, so removeCallbacks in showSmallViewWithDelay and destroySmallView can
     * cancel a pending show.
     */
    public final Runnable showSmallViewTask = new Runnable() {
        @Override
        public void run() {
            showSmallView();
        }
    };

    /**
     * Returns early when nothing is registered; clearing the field lets registerAnchorPushEvent
     * subscribe afresh.
     */
    public void unregisterAnchorPushEvent() {
        if (liveAnchorPushListener != null) {
            LiveAnchorPushManager.INSTANCE.unregister(liveAnchorPushListener);
            liveAnchorPushListener = null;
        }
    }

    /**
     * Returns early when no listener is held; clearing the field lets registerAppStateListener2
     * register again.
     */
    public final void unregisterAppStateListener2() {
        if (appStateListener == null) {
            return;
        }
        ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).unregisterAppStateListener(appStateListener);
        appStateListener = null;
    }

    /**
     * Teardown order: the window goes first so its preview stops while the client still exists;
     * then the push manager, listeners, client, timer, foreground service, activity stack and
     * global live state follow. The component manager is destroyed last because the steps above
     * still reach components through notifyDataChange and getComponent.
     */
    @Override
    public void destroy() {
        OneLiveLogger.log("[AnchorSession]: ", "destroy ");
        destroySmallView(false);

        if (pushStreamManager != null) {
            pushStreamManager.destroy();
        }

        if (networkChangeHelper != null) {
            networkChangeHelper.unregister();
            networkChangeHelper = null;
        }

        unregisterAnchorPushEvent();
        unregisterAppStateListener2();
        if (powerMessageListener != null) {
            DataChangeNotifier.INSTANCE.unregister(powerMessageListener);
            powerMessageListener = null;
        }
        if (liveChangeListener != null) {
            LiveChangeManager.getInstance().removeListener(liveChangeListener);
            liveChangeListener = null;
        }

        // Removes the data listener added in initNormalLogic, so status changes no longer drive
        // this session's timer.
        getComponent(LiveComponentListener.class).removeDataListener(this);

        if (linkMicClient != null) {
            linkMicClient.destroy();
            linkMicClient = null;
        }

        // The callback is detached before stopping, so the helper no longer references the page.
        if (timeCountHelper != null) {
            timeCountHelper.setCallback(null);
            timeCountHelper.stop();
            timeCountHelper = null;
        }

        Context context = Doraemon.getContext();
        // A stopService failure is logged and swallowed so the remaining teardown still runs.
        try {
            Intent intent = new Intent(context, LiveAnchorForegroundService.class);
            context.stopService(intent);
        } catch (Throwable t) {
            t.printStackTrace();
            OneLiveLogger.log("[AnchorSession]: ", "stopService failed ", t.getMessage());
        }

        ActivityStack.clear();

        // Global state is reset before the broadcast below, so receivers that re-read the status
        // see it already reset.
        LiveStateReset.reset();
        // the live is over: modules that pause for it (the meeting recording) read the status again
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alibaba.android.rimet.live.status"));

        // Event 4 is the last report: the pending 15-second report is cancelled afterwards, and
        // the worker is released only after that.
        IHolmesWorker.Factory.get().reportPerformanceEvent(4);
        if (performanceReportTask != null) {
            MainHandler2.get().removeCallbacks(performanceReportTask);
            performanceReportTask = null;
        }

        IHolmesWorker.Factory.release();

        getComponentManager().destroy();
    }

    @Override
    public void destroySmallView(boolean restartAnchor) {
        OneLiveLogger.log("[AnchorSession]: ", "destroySmallView restartAnchor = ", restartAnchor, "; isInSmall? ", floatWindow != null);
        MainHandler2.get().removeCallbacks(showSmallViewTask);
        if (floatWindow != null) {
            // Cleared and announced before removal, matching the order used when showing.
            getData().floatWindowShown = false;
            notifyDataChange(DataChangeType.FloatWindowStatus);
            // A removeView error is only logged; the window object is still destroyed and cleared
            // below.
            try {
                if (floatWindow.getView() != null) {
                    WindowManager wmManager = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
                    if (wmManager != null) {
                        wmManager.removeView(floatWindow.getView());
                    }
                    OneLiveLogger.log("AnchorSession.destroySmallView");
                }
            } catch (Throwable t) {
                OneLiveLogger.log(StringUtils4.concat("AnchorSession.destroySmallView failed, error=", t.getMessage()));
            }

            if (useNewPreviewFlow) {
                if (linkMicClient != null) {
                    if (isLinkMicEnabled()) {
                        linkMicClient.stopPreviewSmallView();
                    } else {
                        linkMicClient.stopPreviewRtmp();
                    }
                    linkMicClient.setPreviewParent(null);
                }
            } else {
                if (!restartAnchor) {
                    if (linkMicClient != null) {
                        linkMicClient.stopPreviewSmallView();
                        linkMicClient.setPreviewParent(null);
                    }
                }
            }

            floatWindow.destroy();
            floatWindow = null;
        }
    }

    @Override
    public ILinkMicClientInterface getClient() {
        if (linkMicClient == null) {
            LiveErrorReporter.report("AnchorSession-getClient-null");
            OneLiveLogger.log("[AnchorSession]: ", "getClient too early");
        }
        return getClientIgnoreCheck();
    }

    @Override
    public void getLiveDetail(final Callback<LiveDetailObject> callback) {
        Callback internalCallback = new Callback<LiveDetailObject>() {
            @Override
            public void onSuccess(LiveDetailObject liveDetailObject) {
                // A null result returns here without reaching the caller's callback.
                if (liveDetailObject == null) {
                    OneLiveLogger.log("getLiveDetail null");
                    return;
                }

                OneLiveLogger.log("AnchorPresenter-getLiveDetail");

                LiveInfoObject oldLiveInfo = getData().liveInfo;
                LiveInfoObject newLiveInfo = liveDetailObject.liveInfo;

                if (newLiveInfo != null) {
                    boolean isLML = oldLiveInfo.enableLinkMic;
                    int codeLevel = oldLiveInfo.codeLevel;
                    if (codeLevel != 0) {
                        newLiveInfo.codeLevel = codeLevel;
                    }
                    newLiveInfo.enableLinkMic = isLML;
                    oldLiveInfo = newLiveInfo;
                    getData().liveInfo = oldLiveInfo;

                    // Encode info is re-read because the new object may carry a different
                    // codeLevel.
                    syncLiveEncodeInfo();
                }
                getData().liveInfo = oldLiveInfo;

                // Counters are overwritten only when statistics came back; otherwise the old
                // values stay.
                LiveStatisticsObject statistics = liveDetailObject.statistics;
                if (statistics != null) {
                    getData().praiseCount = statistics.praiseCount;
                    getData().watchCount = statistics.uv;
                    getData().onlineCount = statistics.onlineCount;
                }

                OneLiveLogger.log("[AnchorSession]: ", "getLiveDetail praiseCount = ", getData().praiseCount,
                        "; watchCount = ", getData().watchCount);

                notifyDataChange(DataChangeType.LiveInfo);

                if (LiveFeatures.isReportLiveStreamBizType()) {
                    Map<String, String> bizArgs = HolmesArgsHelper.buildBizArgs(oldLiveInfo);
                    HolmesArgsHelper.putLinkMic(bizArgs, oldLiveInfo.enableLinkMic);
                    AnchorHolmesWorker.putBizArgs(IHolmesWorker.Factory.get(), bizArgs);
                }

                // Status 3 takes the end path: local live hooks are cleared and the data page
                // opens with a toast, with no prepareLive.
                if (oldLiveInfo.status == 3) {  //直播结束
                    onAnchorStopLive();
                    gotoLiveDataPage(null, null, true);
                } else {
                    if (getPushStreamManager() != null) {
                        getPushStreamManager().prepareLive(AnchorSessionImpl.this);
                    } else {
                        // Only one deferred prepare is kept; initPushStream runs it once the
                        // manager exists, and a later early call replaces it.
                        anchorReadyCallback = new Runnable() {
                            @Override
                            public void run() {
                                getPushStreamManager().prepareLive(AnchorSessionImpl.this);
                            }
                        };
                    }
                }

                if (callback != null) {
                    callback.onSuccess(liveDetailObject);
                }
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log(StringUtils4.concat("AnchorPresenter-getLiveDetail failed, errorCode=", code, ", reason=", reason));
                ActivityUtils.showError(code, reason);
                if (anchorCallback != null && anchorCallback.getActivity() != null) {
                    anchorCallback.getActivity().finish();
                }

                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(LiveDetailObject liveDetailObject, int i) {

            }
        };

        LiveRpcClient.getLiveDetailForRevert2(getData().liveInfo.liveUuid, internalCallback);
    }

    @Override
    public void gotoLiveDataPage(final LiveStatisticsObject statistics, final String reason, boolean showToast) {
        updateLiveStatus(AnchorData.LiveStatus.End);

        if (anchorCallback == null || anchorCallback.getActivity() == null || anchorCallback.getActivity().isFinishing()) {
            OneLiveLogger.log("AnchorPresenter-gotoLiveDataPage: finishing");
            return;
        }

        if (showToast) {
            ToastUtils2.showRes(StringResIds.dt_lv_live_end);
        }

        // The current user's id is passed as the anchor here, while the push path without a page
        // passes liveInfo.anchorId.
        final long uid = CurrentUserProvider.getUid();
        final LiveInfoObject liveInfo = getData().liveInfo;
        final CreateLiveInfo createLiveInfo = getData().createLiveInfo;
        OneLiveLogger.log("AnchorPresenter-gotoLiveDataPage: cid=", liveInfo.cid, "; uuid=", liveInfo.liveUuid);
        LiveNavigator.openLiveDataPage(anchorCallback.getActivity(), liveInfo.cid, liveInfo.liveUuid, uid,
                createLiveInfo != null && createLiveInfo.isClassGroup, new IntentRewriter() {
                    @Override
                    public Intent onIntentRewrite(Intent intent) {
                        intent.putExtra("liveEndReason", reason);
                        intent.putExtra("intent_extra_live_statistics", statistics);
                        return intent;
                    }
                });
        anchorCallback.getActivity().finish();
    }

    @Override
    public void initClient() {
        // Stamps the engine init start time, which initPushStream closes out through
        // recordFlowStage.
        IHolmesWorker.Factory.get().putExtraParams("engine_flow", "engine_init_start_time", String.valueOf(ActivityUtils.currentTimeMillis()));

        final ILinkMicClientInterface client = new LinkMicClientImpl();
        InitParams initParams = new InitParams();
        initParams.type = 2;
        initParams.isAnchor = true;
        initParams.userId = String.valueOf(CurrentUserProvider.getUid());
        initParams.landscape = getData().liveInfo.isLandscape();
        initParams.videoEffectEnabled = LiveFeatures.isVideoEffectEnabled();
        if (LivePushFeatureFlags.isLiveUuidEnabled()) {
            initParams.liveUuid = getData().liveInfo.liveUuid;
        }

        if (useNewPreviewFlow) {
            // Preview mode 0 for link-mic sessions and 1 otherwise, set only in the unified flow
            // to match showSmallView's preview choice.
            initParams.previewMode = isLinkMicEnabled() ? 0 : 1;
        }

        if (!isLinkMicEnabled() && LiveFeatures.isRtmpHolmesUploadEnabled() && getData().createLiveInfo.liveEventUploadConfig != null) {
            initParams.rtmpCaptureInterval = getData().createLiveInfo.liveEventUploadConfig.rtmpCaptureInterval;
        }

        if (LiveFeatures.isRtmpBitrateConfigEnabled()) {
            // bitrateHD is multiplied by 1000 in long arithmetic, so 2500 becomes 2,500,000
            // without int overflow.
            initParams.maxBitrate = getData().createLiveInfo.bitrateHD * 1000L;
        }

        client.init(initParams, new IActionListener() {
            @Override
            public void onDone() {
                AnchorSessionImpl.this.linkMicClient = client;
                AnchorSessionImpl.this.getComponentManager().onClientReady(client);
                AnchorSessionImpl.this.initPushStream();

                notifyDataChange(DataChangeType.ClientInited);
            }
        });
    }

    @Override
    public void initNormalLogic() {
        initDataState();
        registerLiveChangeListener();
        registerPowerMessageListener();
        getComponent(LiveComponentListener.class).addDataListener(this);
    }

    /**
     * An empty reason or type 0 goes straight to the data page; type 1 with a reason shows the end
     * dialog first. Any other type with a non-empty reason does neither; for example type 2 with
     * text falls through both branches.
     */
    public final void endLiveByType(int type, String liveEndReasonText) {
        OneLiveLogger.log("[AnchorSession]: ", "endLiveByType type=", type,
                "; liveEndReasonText=", liveEndReasonText);
        if (TextUtils.isEmpty(liveEndReasonText) || type == 0) {
            AnchorHolmesWorker.reportLiveEnd(0, liveEndReasonText);
            gotoLiveDataPage(null, "public live end", false);
        } else if (type == 1) {
            AnchorHolmesWorker.reportLiveEnd(7, liveEndReasonText);
            showLiveEndDialog(liveEndReasonText);
        }
    }

    @Override
    public void onAnchorStopLive() {
        OneLiveLogger.log("[AnchorSession]: ", "onAnchorStopLive");

        setLive(false);
        unregisterAppStateListener2();
    }

    @Override
    public void onDataChanged(DataChangeType type) {
        if (type == DataChangeType.LiveStatus) {
            if (getData().liveStatus == AnchorData.LiveStatus.Living) {
                startTimeCount();
                startPerformanceReport();
            } else {
                stopTimeCount();
            }
        }
    }

    @Override
    public void onStartLiveFailed(int errorType, String errorCode, String reason) {
        LiveInfoObject oldLiveInfo = getData().liveInfo;
        OneLiveLogger.log("AnchorPresenter-onStartLiveFailed: errorCode=", errorCode, ", reason=",
                reason, ", retryType = ", errorType);
        Router.report("scene_live_start", "1");
        PlayerErrorReporter.reportStartLiveFailed(errorCode, reason, oldLiveInfo.liveUuid, oldLiveInfo.cid);
        if (anchorCallback != null) {
            anchorCallback.showRetryDialog(reason, errorType);
        }
    }

    /**
     * Handles power messages already filtered to this live's topic, dispatching on the numeric
     * type; other types fall to default and are ignored.
     */
    public final void handlePowerMessage(PowerMessage powerMessage) {
        if (powerMessage == null) {
            return;
        }
        switch (powerMessage.type) {
            case 102: {
                // The payload is tried first as a protobuf map keyed "dig"; only when that parse
                // throws or lacks the key does it fall through to JSON.
                byte[] messageData = powerMessage.data;
                if (messageData == null) {
                    return;
                }
                try {
                    Map<String, Long> digMap = SysBizV1.Message.parseFrom(messageData).map;
                    if (digMap != null) {
                        Long dig = digMap.get("dig");
                        if (dig != null) {
                            getData().praiseCount = dig.longValue();
                            notifyDataChange(DataChangeType.PraiseCount);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // not a protobuf payload, fall back to JSON below
                }

                // The JSON fallback keeps the previous count when "dig" is absent but still
                // announces PraiseCount; for example {"x":1} leaves praiseCount unchanged.
                try {
                    JSONObject digJson = new JSONObject(new String(powerMessage.data));
                    getData().praiseCount = digJson.optLong("dig", getData().praiseCount);
                    notifyDataChange(DataChangeType.PraiseCount);
                } catch (JSONException je) {
                    OneLiveLogger.log("handlePowerMessage, error=", je.getMessage());
                } catch (Exception e) {
                    OneLiveLogger.log("AnchorPresenter-handlePowerMessage: error=", e.getMessage());
                }
                break;
            }

            case 100666:
                // Updates publicType and orgIdList on liveInfo from JSON. A missing orgIdList
                // throws before either field is written, so both keep their old values; no data
                // change is announced.
                if (getData().liveInfo == null) {
                    return;
                }
                try {
                    if (null != powerMessage.data && powerMessage.data.length > 0) {
                        JSONObject json = new JSONObject(new String(powerMessage.data, Charset.defaultCharset()));
                        int publicType = json.optInt("publicType");
                        JSONArray jsonArray = json.getJSONArray("orgIdList");
                        List<Long> orgIdList = new ArrayList<Long>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            long orgId = jsonArray.getLong(i);
                            orgIdList.add(orgId);
                        }
                        getData().liveInfo.publicType = publicType;
                        getData().liveInfo.orgIdList = orgIdList;
                    }
                } catch (JSONException e) {
                    OneLiveLogger.log("AnchorSession-handlePowerMessage: authority change exception");
                }
                break;

            case 20010:
                // Missing keys read as 0, so a payload without onlineCount or historyUserCount
                // sets that counter to 0; historyUserCount feeds watchCount.
                try {
                    if (null != powerMessage.data && powerMessage.data.length > 0) {
                        JSONObject json = new JSONObject(new String(powerMessage.data));
                        long onlineCount = json.optLong("onlineCount");
                        int historyUserCount = json.optInt("historyUserCount");

                        getData().onlineCount = onlineCount;
                        notifyDataChange(DataChangeType.OnlineCount);

                        getData().watchCount = historyUserCount;
                        notifyDataChange(DataChangeType.WatchCount);

                        OneLiveLogger.log("AnchorPresenter-handlePowerMessage: watchCount = ", historyUserCount, "; onlineCount = ", onlineCount);
                    }
                } catch (JSONException e) {
                    OneLiveLogger.log("anchor2 online exception");
                }
                break;

            default:
                break;

        }
    }

    /**
     * Creates the timer on first use and registers the app state listener with it, so background
     * pausing starts with the first count; every call then calls start.
     */
    public final void startTimeCount() {
        if (timeCountHelper == null) {
            timeCountHelper = new TimeCountHelper();
            timeCountHelper.setLiveTime(getData().liveInfo.hasLiveTime);
            registerAppStateListener2();
        }
        timeCountHelper.start();
    }

    @Override
    public void registerAnchorPushEvent() {
        if (liveAnchorPushListener == null) {
            liveAnchorPushListener = new IDataChangedListener<LiveAnchorPush>() {
                @Override
                public void onDataChanged(@NonNull LiveAnchorPush liveAnchorPush) {
                    LiveInfoObject liveInfo = AnchorSessionImpl.this.getData().liveInfo;
                    AnchorData data = AnchorSessionImpl.this.getData();
                    if (liveInfo == null) {
                        OneLiveLogger.log("[AnchorSession]: ", "receive LiveAnchorPush but mLiveInfo==null");
                        return;
                    }
                    if (!TextUtils.equals(liveAnchorPush.liveUuid, liveInfo.liveUuid)) {
                        OneLiveLogger.log("[AnchorSession]: ", "receive LiveAnchorPush but uuid not equal");
                        return;
                    }
                    switch (liveAnchorPush.type) {
                        // Hint events store the new hint on data and announce it, but are dropped
                        // while their feature switch is off.
                        case 40000: {
                            if (!LiveFeatures.isCommerceStopLiveEnabled()) {
                                OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_HINT_LIVE_STOP feature disabled by client");
                                return;
                            }
                            data.liveStopHint = liveAnchorPush.liveStopHint;
                            notifyDataChange(DataChangeType.LiveStopHint);
                            break;
                        }
                        case 40001: {
                            if (!LiveFeatures.isCommerceStopLiveEnabled()) {
                                OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_HINT_WATCH_LIMIT feature disabled by client");
                                return;
                            }
                            data.watchLimitHint = liveAnchorPush.watchLimitHint;
                            notifyDataChange(DataChangeType.WatchLimitHint);
                            break;
                        }
                        case 10001: {
                            LiveStatusChangeObject liveStatusChangeObject = liveAnchorPush.statusChange;
                            if (liveStatusChangeObject == null) {
                                OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_LIVE_STATUS_CHANGE liveStatusChangeObject = null");
                                return;
                            }
                            OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_LIVE_STATUS_CHANGE ", liveStatusChangeObject);

                            // An end action with a page attached clears local live hooks and goes
                            // through endLiveByType; without a page it opens the data page from
                            // the application context with a fixed reason and closes the session
                            // through the holder.
                            if (TextUtils.equals("endLiveVideo", liveStatusChangeObject.action)) {
                                if (anchorCallback != null) {
                                    AnchorSessionImpl.this.onAnchorStopLive();
                                    endLiveByType(liveStatusChangeObject.endType, liveStatusChangeObject.endReasonText);
                                } else {
                                    Context context = AppContextHolder.getInstance().getContext();
                                    LiveNavigator.openLiveDataPage(context, liveInfo.cid,
                                            liveInfo.liveUuid, liveInfo.anchorId,
                                            AnchorSessionImpl.this.getData().createLiveInfo.isClassGroup,
                                            new IntentRewriter() {
                                                @Override
                                                public Intent onIntentRewrite(Intent intent) {
                                                    intent.putExtra("liveEndReason", "public live end");
                                                    return intent;
                                                }
                                            });
                                    AnchorSessionHolder.getInstance().close();
                                }
                            }
                            break;
                        }
                        // Action tips are stored and announced only while the free-time tip switch
                        // is on and a tip is present.
                        case 40002: {
                            if (!LiveFeatures.isCommerceLimitFreeTimeTip()) {
                                return;
                            }

                            ActionTipObject actionTipObject = liveAnchorPush.actionTip;
                            if (actionTipObject == null) {
                                OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_LIVE_ACTION_TIP actionTipObject = null");
                                return;
                            }
                            OneLiveLogger.log("[AnchorSession]: ", "receive TYPE_LIVE_ACTION_TIP actionTipObject: ", actionTipObject);
                            data.actionTip = liveAnchorPush.actionTip;
                            notifyDataChange(DataChangeType.ActionTip);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
            LiveAnchorPushManager.INSTANCE.register(liveAnchorPushListener);
        }
    }

    @Override
    public void setAnchorCallback(IAnchorCallback anchorCallback) {
        this.anchorCallback = anchorCallback;
        getComponent(AnchorPageComponent.class).setAnchorCallback(anchorCallback);
    }

    @Override
    public void setLive(boolean isLive) {
        if (isLive) {
            Context context = Doraemon.getContext();
            Intent intent = new Intent(context, LiveAnchorForegroundService.class);
            context.startService(intent);

            if (networkChangeHelper == null) {
                networkChangeHelper = new AnchorNetworkChangeHelper(Doraemon.getContext());
            }
            networkChangeHelper.register();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.alibaba.android.rimet.live.status"));
        }
    }

    @Override
    public void setTimeCountCallback(@Nullable TimeCountHelper.ITimeCallback timeCallback) {
        if (timeCountHelper == null) {
            startTimeCount();
        }

        timeCountHelper.setCallback(timeCallback);
    }

    @Override
    public void showPublishCommerceGuide(@NonNull AlertModel alert) {
        OneLiveLogger.log("[AnchorSession]: ", "showPublishCommerceGuide");
        if (anchorCallback != null) {
            anchorCallback.showPublishCommerceGuideDialog(alert);
        }
    }

    @Override
    public void showSmallViewWithCheck() {
        if (anchorCallback != null && ActivityUtils.isActivityValid(anchorCallback.getActivity())) {
            if (isFloatViewEnabled()) {
                exitToSmallView();
            } else {
                showSmallViewWarningDialog();
            }
        }
    }

    @Override
    public void showSmallViewWithDelay() {
        getData().canShowFloat = false;
        MainHandler2.get().removeCallbacks(showSmallViewTask);
        MainHandler2.get().postDelayed(showSmallViewTask, 500);
    }

    @Override
    public void startAnchorActivity(Context context) {
        final ILinkMicClientInterface client = linkMicClient;
        if (client == null) {
            return;
        }

        // Client state is captured now, before the rewriter builds the intent.
        final boolean beautyEnabled = client.isBeautyEnable();
        final boolean cameraFront = client.isCameraFront();
        LiveNavigator.openAnchorPage(context, getData().liveInfo.cid, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("intent_key_live_info_object", getData().liveInfo);
                intent.putExtra("intent_extra_is_face_beauty_open", beautyEnabled);
                intent.putExtra("intent_extra_camera_id", cameraFront ? 1 : 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return intent;
            }
        });
    }

    @Override
    public void startLive(final int liveType) {
        if (getPushStreamManager() != null) {
            getPushStreamManager().startLive(liveType, this);
        } else {
            pendingStartLive = new Runnable() {
                @Override
                public void run() {
                    getPushStreamManager().startLive(liveType, AnchorSessionImpl.this);
                }
            };
        }
    }

    @Override
    public void startPush(int code) {
        if (getData().liveStatus != AnchorData.LiveStatus.Paused) {
            return;
        }

        OneLiveLogger.log("[AnchorSession]: ", "startPush ", code);

        if (code != 2 && BackgroundPlayChecker.isInBackground()) {
            OneLiveLogger.log("AnchorManager-startPush: app in background, code = ", code);
            return;
        }

        updateLiveStatus(AnchorData.LiveStatus.Living);

        linkMicClient.startPush();
        // Reopens the camera only if stopPush was the one that closed it.
        if (cameraWasOpen) {
            linkMicClient.toggleCamera(true);
            cameraWasOpen = false;
        }

        // The timer resumes only if it was created earlier; this path does not create it.
        if (timeCountHelper != null) {
            timeCountHelper.start();
        }
        setLive(true);
    }

    @Override
    public void stopLive(final Callback<StopLiveRspObject> callback) {
        OneLiveLogger.log("stopLive");
        IHolmesWorker.Factory.get().reportPerformanceEvent(3);
        getData().canShowFloat = false;
        final LiveInfoObject liveInfo = getData().liveInfo;
        StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
        stopLiveReqObject.cid = liveInfo.cid;
        stopLiveReqObject.liveUuid = liveInfo.liveUuid;
        stopLiveReqObject.nickname = liveInfo.nick;
        stopLiveReqObject.unifyLiveType = liveInfo.unifyLiveType;
        stopLiveReqObject.liveFromType = liveInfo.liveFromType;
        LiveRpcCalls.stopLiveUniform(stopLiveReqObject, new Callback<StopLiveRspObject>() {
            @Override
            public void onSuccess(StopLiveRspObject response) {
                OneLiveLogger.log("onLiveStop");
                onAnchorStopLive();
                LiveStatisticsObject statistics = response == null ? null : response.statistics;
                gotoLiveDataPage(statistics, null, true);

                if (callback != null) {
                    CallbackUtils.onSuccess(callback, response);
                }
            }

            @Override
            public void onException(String errorCode, String reason) {
                PlayerErrorReporter.reportStopLiveFailed(errorCode, reason, liveInfo.liveUuid, liveInfo.cid);

                OneLiveLogger.log("AnchorPresenter-onException: stopLive failed, errorCode=", errorCode, ", reason=", reason);
                ToastUtils2.showRes(StringResIds.dt_lv_stop_live_failed_retry);

                if (callback != null) {
                    CallbackUtils.onException(callback, errorCode, reason);
                }
            }

            @Override
            public void onProgress(StopLiveRspObject rspObject, int progress) {

            }
        });
    }

    @Override
    public void stopPush(int code, String msg) {
        if (getData().liveStatus != AnchorData.LiveStatus.Living) {
            return;
        }

        updateLiveStatus(AnchorData.LiveStatus.Paused);

        OneLiveLogger.log("[AnchorSession]: ", "stopPush code = ", code, "; msg = ", msg);
        linkMicClient.stopPush();

        if (linkMicClient.isCameraOpen()) {
            linkMicClient.toggleCamera(false);
            cameraWasOpen = true;
        }

        if (timeCountHelper != null) {
            timeCountHelper.stop();
        }
    }

    @Override
    public ILinkMicClientInterface getClientIgnoreCheck() {
        return linkMicClient;
    }

    @Override
    public AnchorComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public @NonNull
    AnchorData getData() {
        return data;
    }

    public final void initPushStream() {
        // Called from client init completion; builds the manager from linkMicClient, then replays
        // a queued start before a queued prepare.
        AnchorHolmesWorker.recordFlowStage("launch", "engine_init_start_time",
                true, null, null);

        pushStreamManager = new PushStreamManager(this, linkMicClient, getData());
        if (pendingStartLive != null) {
            pendingStartLive.run();
        }

        if (anchorReadyCallback != null) {
            anchorReadyCallback.run();
        }
    }

    /**
     * Start request made before the push stream manager existed; run once it is created.
     */
    public Runnable pendingStartLive;

    /**
     * Live detail handling deferred until the push stream manager is created.
     */
    public Runnable anchorReadyCallback;

    @Override
    public PushStreamManager getPushStreamManager() {
        return pushStreamManager;
    }

    @Override
    public boolean isAnchorPagePresent() {
        return anchorCallback != null;
    }

    public final boolean isFloatViewEnabled() {
        // Written true when the small-view warning dialog is accepted.
        return PrefsHelper.getBoolean("show_live_float_view");
    }

    public final boolean isLinkMicEnabled() {
        // Reads liveInfo, so it must already be set.
        return getData().liveInfo.enableLinkMic;
    }

    /**
     * Components are looked up by class through the manager.
     */
    public final <T extends AnchorComponent> T getComponent(@NonNull Class<T> clazz) {
        return getComponentManager().getComponent(clazz);
    }

    public final boolean isSmallViewBlocked() {
        // The decision comes from the state component this session registered with in the
        // constructor.
        return getComponent(AnchorStateComponent.class).isBlockingSmallView();
    }

    @Override
    public void updateLiveStatus(AnchorData.LiveStatus status) {
        AnchorData data = getData();
        if (data.liveStatus != status) {
            data.liveStatus = status;

            getComponentManager().onLiveStatusChanged(status);
            notifyDataChange(DataChangeType.LiveStatus);
        }
    }

    public final void registerAppStateListener2() {
        // Background pauses push with code 2 and foreground resumes it with code 2, which
        // startPush lets through even while reported background. The floating window is told first
        // in both directions.
        if (appStateListener != null) {
            return;
        }

        appStateListener = new APPStateListener() {
            @Override
            public void onEnterBackground() {
                if (floatWindow != null) {
                    floatWindow.onEnterBackground();
                    OneLiveLogger.log("AnchorSession-onEnterBackground: FloatWindow");
                }
                stopPush(2, "break by enter background");
                getComponentManager().onAppForegroundChanged(false);

                OneLiveLogger.log("AnchorSession.onEnterBackground");
            }

            @Override
            public void onEnterForeground() {
                if (floatWindow != null) {
                    floatWindow.onEnterForeground();
                    OneLiveLogger.log("AnchorSession-onEnterForeground: FloatWindow");
                }
                startPush(2);
                getComponentManager().onAppForegroundChanged(true);
                OneLiveLogger.log("AnchorSession.onEnterForeground");
            }
        };

        ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(appStateListener);
    }

    public final void registerLiveChangeListener() {
        // Only text messages (contentType 1) with non-empty text and message type 1, 2 or 4 reach
        // the message handler component; the link-mic callbacks do nothing here.
        if (liveChangeListener != null) {
            return;
        }

        liveChangeListener = new LiveChangeListener() {
            @Override
            public void onDataChange(List<LiveMessageObject> list) {
                if (CollectionUtils4.isEmpty(list)) {
                    return;
                }

                for (LiveMessageObject liveMessageObject : list) {
                    if (liveMessageObject != null && liveMessageObject.contentType == 1
                            && !TextUtils.isEmpty(liveMessageObject.textContent)) {
                        switch (liveMessageObject.messageType) {
                            case 1:
                            case 2:
                            case 4:
                                getComponent(LiveMessageHandler.class).onMessage(liveMessageObject);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLinkMicDataChange(byte[] bytes) {

            }

            @Override
            public void onLinkMicListChange(EvenWheatBroadCastObject evenWheatBroadCastObject) {

            }
        };
        LiveChangeManager.getInstance().addListener(liveChangeListener);
    }

    public final void registerPowerMessageListener() {
        // Messages are passed on only when their topic equals the current liveUuid; anything
        // arriving before liveInfo is set is dropped.
        if (powerMessageListener != null) {
            return;
        }

        powerMessageListener = new IDataChangedListener<PowerMessage>() {
            @Override
            public void onDataChanged(@NonNull PowerMessage powerMessage) {
                LiveInfoObject liveInfo = getData().liveInfo;
                if (liveInfo == null) {
                    return;
                }
                if (powerMessage != null && TextUtils.equals(powerMessage.topic, liveInfo.liveUuid)) {
                    handlePowerMessage(powerMessage);
                }
            }
        };

        DataChangeNotifier.INSTANCE.register(powerMessageListener);
    }

    public final void notifyDataChange(DataChangeType dataType) {
        // Every announcement in this session goes through the LiveComponentListener component.
        getComponent(LiveComponentListener.class).notifyDataChanged(dataType);
    }

    public final void syncLiveEncodeInfo() {
        // Copies the encode info for liveInfo.codeLevel into createLiveInfo; this is skipped while
        // no map is loaded.
        if (getData().encodeInfoMap != null) {
            getData().createLiveInfo.liveEncodeInfo = getData().encodeInfoMap.get(getData().liveInfo.codeLevel);
        }
    }

    public final void initDataState() {

    }

    public final void startPerformanceReport() {
        // Reports event 1 when the live starts and schedules one event 2 report 15 seconds later,
        // sent only if the status is still Living then. A pending task is cancelled first, so
        // repeated Living transitions keep a single timer.
        if (LiveFeatures.isReportLiveStreamBizType()) {
            IHolmesWorker.Factory.get().reportPerformanceEvent(1);
            if (performanceReportTask != null) {
                MainHandler2.get().removeCallbacks(performanceReportTask);
            }
            performanceReportTask = new Runnable() {
                @Override
                public void run() {
                    if (getData().liveStatus == AnchorData.LiveStatus.Living) {
                        IHolmesWorker.Factory.get().reportPerformanceEvent(2);
                    }
                }
            };
            MainHandler2.get().postDelayed(performanceReportTask, 15 * 1000);
        }
    }

    /**
     * The pending 15-second report; destroy cancels it and clears the field.
     */
    public Runnable performanceReportTask;

    @Override
    public void checkLastPunch() {
        if (anchorCallback != null) {
            anchorCallback.checkLastPunch();
        }
    }

    public final void requestOverlayPermission() {
        // Request code 292. Only the grant is handled: it shows the window at once, without the
        // 500 ms delay, and finishes the page if one is still present; otherwise the page stays
        // open.
        PermissionUtils.requestPermissions(anchorCallback.getActivity(), 292,
            new String[]{"android.permission.SYSTEM_ALERT_WINDOW"},
            new PermissionCallback() {
                @Override
                public void grant() {
                    showSmallView();
                    if (anchorCallback != null && anchorCallback.getActivity() != null) {
                        anchorCallback.getActivity().finish();
                    }
                }
            });
    }
}

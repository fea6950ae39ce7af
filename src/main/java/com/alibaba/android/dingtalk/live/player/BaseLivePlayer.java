/*
 * Base class for a live-stream player page. It builds the root view, a half-screen player view
 * and, on demand, scene views for portrait, full, new full and forecast modes. It drives playback
 * through the LivePlayerManager singleton. createView inflates the layout and finds its views, and
 * refreshView binds a LivePlayObject and registers the message, conversation, lifecycle and
 * app-state listeners. handlePlay fetches the live config, and doHandPlay then loads the native
 * player libraries and calls updateVideoPath, which attaches LiveVideoStatusListener to react to
 * start, buffering, first frame and errors with limited retries. The shared state lives in
 * liveStatusInfo.state, sceneViewType, the retry counters and the main-thread handler's messages 1
 * to 4, and destroy undoes the registrations.
 */
package com.alibaba.android.dingtalk.live.player;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.linkmic.LinkMicListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneView;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.avbase.widget.sheet.ISheetItemClickListener;
import com.alibaba.android.avbase.widget.sheet.SheetDialog;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.idl.models.PlayerDeviceConfig;
import com.alibaba.android.dingtalk.live.msg.PowerMessageUtils;
import com.alibaba.android.dingtalk.live.player.half.HalfPlayerContract;
import com.alibaba.android.dingtalk.live.player.half.HalfPlayerView;
import com.alibaba.android.dingtalk.live.player.half.IHalfPlayerView;
import com.alibaba.android.dingtalk.live.player.live.ILiveContainer;
import com.alibaba.android.dingtalk.live.player.statistics.GroupPageAbortStatistic;
import com.alibaba.android.dingtalk.live.rpc.IntBoolValue;
import com.alibaba.android.dingtalk.live.ui.gesture.ScreenRotationController;
import com.alibaba.android.dingtalk.live.ui.projection.controller.ProjectionViewController;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.live.util.ColorPickerUtils;
import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.android.dingtalk.live.util.ScreenRotateHelper;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.alibaba.android.dingtalk.videokit.base.snapshot.IVideoSnapshotHelper;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.im.Conversation;
import com.taobao.dd.mediaplay.MediaPlayCenter;
import com.taobao.taolive.sdk.utils.DingTalkUtils;
import com.youku.multiscreen.Client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LiveEnterParams;
import unnamed.DDError;
import unnamed.LiveResIds;
import unnamed.IntentExtras;
import unnamed.ResolutionItem;
import unnamed.AnchorSessionHolder;
import unnamed.ConversationStatusListener;
import unnamed.DataChangeNotifier;
import unnamed.LiveStateReset;
import unnamed.PlayerStatistics;
import unnamed.ClarityDialogInfo;
import unnamed.LiveStateInfo;
import unnamed.PlaybackStatusListener;
import unnamed.LiveSettingState;
import unnamed.ResourceUtils;
import unnamed.DelegatingWindowCallback;
import unnamed.ProjectionInfo;
import unnamed.CallbackFactory;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveProjectionManager;
import unnamed.LiveErrorReporter;
import unnamed.LivePageTracker;
import unnamed.UrlInfo;
import unnamed.PlayPermissionResult;
import unnamed.StringResIds;
import unnamed.GroupBarragePlugin;
import unnamed.LivePlayerManager;
import unnamed.LiveDetailConverter;
import unnamed.StringValidator;
import unnamed.HolmesArgsHelper;
import unnamed.NumberParser;
import unnamed.OneLiveLogger;
import unnamed.LiveColorRes;
import unnamed.LiveUrlSelector;
import unnamed.ConfigSwitch;
import unnamed.LiveUtils;
import unnamed.ToastUtils2;
import unnamed.AppContextHolder;
import unnamed.AppStates;
import unnamed.DimenRes;
import unnamed.HolmesServerConfig;
import unnamed.ImLogger2;
import unnamed.ActivityStack;
import unnamed.OverseasChecker;
import unnamed.LiveConfig;
import unnamed.PraiseTracker;
import unnamed.StringUtils4;
import unnamed.LivePlayerSoLoader;
import unnamed.PlayerErrorReporter;
import unnamed.Ipv6DowngradeState;
import unnamed.CallbackWrapper;
import unnamed.LayoutResIds;

/**
 * Description: base class of all live players
 */
public abstract class BaseLivePlayer implements ILivePlayer, HalfPlayerContract.Callback,
                                                View.OnClickListener, com.alibaba.android.dingtalk.live.player.Callback, ILiveSceneViewController,
                                                ScreenRotationController.ScreenLockStateChangeListener, VideoChoppyHintHelper.IChoppyCallback,
                                                IEventListener {

    /**
     * allowRetry reads this flag to permit up to five retries of a -404 error. The first-frame
     * path and the give-up branch of onError reset it to false.
     */
    public boolean anchorBack = false;//主播是否退后台
    /**
     * Owns the candidate play URLs and the current source. setPlaySource,
     * updateUrlsFromLiveDetail, switchVideo and retryPlay all go through it, and getUrlInfos
     * exposes its list for the clarity dialog and the HD suggestion.
     */
    public final LiveUrlSelector videoPathManager = new LiveUrlSelector();
    /**
     * Makes the next refreshView rebuild even when the cid, uuid and key are unchanged.
     * refreshViewForce sets it, and so does a not-started play object whose status changes.
     * refreshView clears it as soon as it takes the real-refresh branch.
     */
    public boolean forceRefresh;
    /**
     * Set together with activityHashCode in createView. onEnterForeground compares both against
     * the foreground top activity, and resumes playback only when both match.
     */
    public String activityName;
    public int activityHashCode;

    public View rootView;//type视图的跟父控件
    /**
     * Lazily inflated from the video ViewStub by initVideoFrame. It holds the video kit's view at
     * child index 0. destroyVideoFrame empties it while casting, and initVideoFrame re-adds the
     * view afterwards.
     */
    public ViewGroup videoFrame;
    /**
     * Container that rootView is attached to. createView sets it only when a non-null parent is
     * passed, and onScreenFull replaces it. The half view receives it when switching to full.
     */
    public ViewParent contentParent;//视频父容器

    /**
     * 当前的视图类型
     */
    public LiveSceneViewType sceneViewType = LiveSceneViewType.HALF;
    /**
     * Created in createView for each new activity and destroyed in destroy. Every use checks for
     * null because the field is reset only by a new createView.
     */
    @Nullable
    public IHalfPlayerView halfPlayerView;
    public View loadingView;
    public TextView tipsTextView;
    public TextView playTextView;
    public FrameLayout projectionContainer;//投屏控制面板

    public ImageView coverImageView;//封面

    /**
     * Single shared status record. getState reads its state, updateState writes state, from and
     * title, and the same object is published as the anchor-state data event.
     */
    public final LiveStateInfo liveStatusInfo = new LiveStateInfo();

    public ILinkMicView linkMicView;
    public ILinkMicManager linkMicManager;//连麦
    /**
     * The play object currently bound by refreshView. doHandPlay, initPlayer and updateState do
     * nothing useful while it is null, and the power-message listener filters topics against its
     * uuid.
     */
    public LivePlayObject livePlayObject;//用来播放视频的实体类
    public String liveId;

    /**
     * The dismiss listener resets this to null, so a non-null value means a clarity sheet is
     * currently showing.
     */
    public SheetDialog sheetDialog;//底部弹窗
    public ConfirmDialog confirmDialog;

    /**
     * At most one scene view exists at a time. switchSceneViewTypeInner and setSceneViewType
     * destroy it and null it when its type no longer matches the requested one.
     */
    public ILiveSceneView sceneView;//全屏，新的全屏，连麦页面
    public ViewGroup sceneViewContainer;

    /**
     * Registered once with the manager by initVideoListener and removed by
     * unregisterVideoListener. The null check in initVideoListener stops the same page from adding
     * a second listener.
     */
    public PlaybackStatusListener playerListener;//播放监听
    public ConversationStatusListener conversationListener;//会话状态监听器
    public LiveStatusListener liveStatusListener;//直播状态监听器
    public IDataChangedListener<PowerMessage> powerMessageListener;//数据变更监听
    public DelegatingWindowCallback delegatingCallback;//监听返回键
    public ActivityLifecycleCallbacksCompatAdapter activityLifecycleCallbacks;//生命周期
    public APPStateListener appStateListener;//前后台切换监听
    public ProjectionViewController projectionController;//投屏
    public VideoChoppyHintHelper choppyHintHelper;//卡顿提示
    public IVideoSnapshotHelper snapshotHelper;//快照
    /**
     * Delayed forecast-to-live task. cancelPendingPlay removes it, so at most one such task is
     * pending.
     */
    public Runnable pendingRunnable;//延迟执行的预告转直播任务

    /**
     * Copied from the manager in initVideoFrame and nulled in destroy. The color-picking message
     * and screenshots read this copy rather than asking the manager again.
     */
    public IVideoKit videoKit = null;

    public Activity activity;
    public ScreenRotationController screenRotationController;//方向

    /**
     * Main-thread handler with four message codes: 1 runs handleLiveEnd, 2 handles the delayed
     * leave-page small-view logic, 3 switches the half view to full, and 4 samples the video's
     * background color.
     */
    public final Handler handler;//主线程handler
    public boolean autoPlay;
    public boolean autoFullPlayer;
    public boolean forecastPending;//预告
    /**
     * Counts delayed restarts from delayRetryStartAfterError for the current video. It is reset to
     * 0 on first frame and when onError gives up, and allowRetry caps it.
     */
    public int retryCount;//当前视频的重试次数
    /**
     * Counts player refreshes for -110 and -5 errors. onError allows three of them before
     * reporting, and the first-frame path resets it to 0.
     */
    public int errorRetryCount;//播放的重试次数
    /**
     * True from a clarity switch in onUrlInfoChanged until the next buffering-end info (702).
     * Meanwhile onStart keeps the cover shown and refreshChoppyHint turns the HD suggestion off.
     */
    public boolean clarityChanging;//清晰度更换中
    /**
     * These three flags are read once here in the constructor. A feature-flag change only affects
     * players built later.
     */
    public final boolean ipv6AutoSwitchEnabled;//ipv6 开关
    public final boolean multiLinkMicEnabled;//多人连麦
    public final boolean rtsEnabled;//rts开关

    public BaseLivePlayer() {
        // The handler is bound to the main looper, so its messages run on the UI thread even when
        // they are sent from listener callbacks.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 1 is scheduled by the conversation listener's onEndMessage with a
                    // random delay of 2 to 7 seconds.
                    case 1: {
                        handleLiveEnd();
                        break;
                    }
                    // Message 2 is scheduled 250 ms after the app goes to background or the
                    // player's activity stops, and only when the enter params ask for an auto
                    // small view. It shows the floating small view if the manager allows it, and
                    // otherwise pauses unless background play is enabled.
                    case 2: {
                        if (isLoggedInPlayback()) {
                            if ( LivePlayerManager.getInstance().shouldShowSmallView(activity, true) ) {
                                LivePlayerManager.getInstance().showSmallView();
                            } else {
                                if ( !LivePlayerManager.getInstance().getData().getSettingState().isBackgroundPlayEnabled() ) {
                                    LivePlayerManager.getInstance().pause();
                                }
                            }
                        } else {
                            OneLiveLogger.info("It's in background, should not show small view");
                        }
                        break;
                    }
                    // Message 3 comes from applyPendingSwitch when the scene does not use the new
                    // full view.
                    case 3: {
                        if ( halfPlayerView != null ) {
                            halfPlayerView.toFull();
                        }
                        break;
                    }
                    // Message 4 is sent after the first frame, delayed by backgroundColorSeconds *
                    // 1000 ms. The sampled color is animated onto the root background from the
                    // default player color over 500 ms with ArgbEvaluator, and is also passed to a
                    // MediaPlayCenter kit.
                    case 4: {
                        ColorPickerUtils.pickBackgroundColor(videoKit, new ColorPickerUtils.IBackGroundColorCallback() {
                            @Override
                            public void onColorGet(int backGroundColor) {
                                ValueAnimator o = ObjectAnimator.ofInt(rootView, "backgroundColor", new int[]{ResourceUtils.getColor(LiveColorRes.live_player_bg), backGroundColor});
                                o.setDuration(500);
                                o.setEvaluator(new ArgbEvaluator());
                                o.start();
                                if ( videoKit instanceof MediaPlayCenter) {
                                    ((MediaPlayCenter) videoKit).setBackgroundColor(backGroundColor);
                                }
                            }
                        });
                    }
                    default: {
                        break;
                    }
                }
            }
        };
        this.ipv6AutoSwitchEnabled = LiveFeatures
            .isLiveGrayOpen("enable_ipv6_timeout_auto_switch_android_1213");
        this.multiLinkMicEnabled = LivePlayerManager.getInstance().getData().isMultiLinkMicEnabled();
        this.rtsEnabled = LiveFeatures.isRtsEnabled();
        OneLiveLogger.info("BaseLivePlayer-BaseLivePlayer: mIpv6TimeoutAutoSwitchOpt = ", this.ipv6AutoSwitchEnabled, "; mEnableMultiLinkmic=", this.multiLinkMicEnabled);
    }


    /**
     * 释放播放器
     */
    public void releasePlayer() {
        // Stops playback without leaving the page. It marks the player inactive, hides the loading
        // view, pauses and releases through the manager, puts the matching half or scene view back
        // on screen, and stops the manager's timer check. loadingView must already exist, so
        // initViews has to have run.
        OneLiveLogger.info("BaseLivePlayer-releasePlayer");
        setPlayerActive(false);
        loadingView.setVisibility(View.GONE);

        LivePlayerManager.getInstance().pause();
        LivePlayerManager.getInstance().release(false);
        showSceneView();//显示半区或全屏的view
        LivePlayerManager.getInstance().stopTimerCheck(false);
    }


    /**
     * 取消延迟执行的任务
     */
    public final void cancelPendingPlay() {
        // removeCallbacks is given the same Runnable instance that was posted, and the field is
        // cleared so the next call does nothing.
        if (this.pendingRunnable != null) {
            HandlerUtils.removeCallbacks(this.pendingRunnable);
            this.pendingRunnable = null;
        }
    }


    /**
     * 直接初始化播放器
     */
    public void initPlayer() {
        OneLiveLogger.info("BaseLivePlayer-initPlayer");
        // Returns without changes when the pre-start config check reports a block or no play
        // object is bound. In that case the player is not marked active, so doHandPlay will try
        // initPlayer again later.
        if (LiveUtils.checkConfBeforeStartLive("BaseLivePlayer") || livePlayObject == null) {
            return;
        }
        // The player is marked active before the half view and listeners learn of the init.
        // doHandPlay relies on this flag to skip initPlayer on the next play.
        setPlayerActive(true);
        if ( halfPlayerView != null ) {
            halfPlayerView.initPlayer();
        }
        LivePlayerManager.getInstance().dispatchActionEvent(LiveAction.LIVE_ACTION_INIT_PLAYER, null);
        // Without the dynamic native libraries no video frame is created. The error is logged, and
        // doHandPlay's library load path calls initPlayer again once loading succeeds.
        if (LivePlayerSoLoader.isReady()) {
            initVideoFrame();//初始化视频播放器
        } else {
            ImLogger2.error("live", "initPlayer", "isDynamicSoReady false!");
        }
    }


    /**
     * 初始化播放器view
     */
    public void initVideoFrame() {
        OneLiveLogger.info("BaseLivePlayer-initVideoFrame");
        // The stub inflates only once; afterwards the stub is gone from the hierarchy, so the
        // cached videoFrame is reused on later calls.
        if (videoFrame == null) {
            ViewStub stubVideo = (ViewStub) rootView.findViewById(LiveResIds.stub_video);//播放器
            if (stubVideo != null) {
                stubVideo.setLayoutResource(LayoutResIds.taolive_frame_video);
                videoFrame = (ViewGroup) stubVideo.inflate();
            } else {
                ImLogger2.error("live", null, "initVideoFrame: stubVideo is null");
            }
        }

        // The video kit belongs to the manager and may be shared between pages. Everything below
        // stops if the manager has none yet.
        this.videoKit = LivePlayerManager.getInstance().getVideoKit();
        if (videoKit == null) {
            OneLiveLogger.info("BaseLivePlayer-initVideoFrame: video kit null");
            return;
        }

        // Hardware AVC decoding is only pushed when it is enabled and the kit is a
        // MediaPlayCenter; other kits are left on their defaults.
        if (LivePlayerManager.getInstance().getData().isHardwareAvc() && (videoKit instanceof MediaPlayCenter)) {
            ((MediaPlayCenter) videoKit).setHardwareAvc(LivePlayerManager.getInstance().getData().isHardwareAvc());
        }

        // An Android view can have only one parent. A video view still attached elsewhere, such as
        // a previous page or a small window, is detached first, then added at index 0 so the
        // overlays in videoFrame stay above it.
        View videoView = videoKit.getView();
        ViewParent pp = videoView.getParent();
        if ( videoFrame != null && (pp != videoFrame) ) {
            if (pp instanceof ViewGroup) {
                ((ViewGroup) pp).removeView(videoView);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoFrame.addView(videoView, 0, lp);

        } else {
            OneLiveLogger.info("BaseLivePlayer-initVideoFrame: not add video view");
        }

        // The choppy-hint helper is created once per player instance and released in destroy.
        if (choppyHintHelper == null) {
            choppyHintHelper = new VideoChoppyHintHelper(this);
        }
    }


    /**
     * 初始化视图
     *
     * @param parameter
     */
    public final void initViews(LiveEnterParams parameter) {
        // All view lookups depend on rootView being inflated, so createView calls this only after
        // inflating the layout. Later code such as showStatusHint uses these fields without null
        // checks.
        loadingView = rootView.findViewById(LiveResIds.lighting_loading);//加载动效
        tipsTextView = (TextView) rootView.findViewById(LiveResIds.tv_tips_traffic);
        playTextView = (TextView) rootView.findViewById(LiveResIds.tv_play);//点击播放
        coverImageView = (ImageView) rootView.findViewById(LiveResIds.iv_live_cover);//封面
        projectionContainer = (FrameLayout) rootView.findViewById(LiveResIds.fl_projection_container);//投屏控制面板
        sceneViewContainer = (ViewGroup) rootView.findViewById(LiveResIds.scene_view_container);

        // projectionController stays null unless projection is enabled and the projection manager
        // is initialized. The projection click handlers and syncProjection check for that.
        if (LiveFeatures.isProjectionEnabled() && LiveProjectionManager.getInstance().hasInit()) {
            initProjectionController();//投屏控制器
        }
        // The play button routes to onClick, which checks the network before calling handlePlay.
        playTextView.setOnClickListener(this);//播放按钮
        // Installed once per activity; destroy restores the original window callback.
        initWindowCallback();//监听窗口变化
        ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        // Uses the play object's cover URL when present, otherwise a built-in default cover image.
        imageMagician.setImageDrawable(coverImageView, parameter != null && parameter.livePlayObject != null && !TextUtils.isEmpty(parameter.livePlayObject.coverUrl) ? parameter.livePlayObject.coverUrl : "https://cdn.example/live/default_cover.jpg", null);
        // The cover is hidden immediately if the manager is already playing, for example when the
        // page is re-entered from a small window.
        coverImageView.setVisibility( LivePlayerManager.getInstance().isPlaying() ? View.GONE : View.VISIBLE );
    }


    /**
     * 监听全屏时候的键盘事件以及焦点变化
     */
    public final void initWindowCallback() {
        // Wraps the window's existing callback exactly once. Back presses go to the scene view
        // first and fall through to the original callback only when the scene view does not
        // consume them.
        if (delegatingCallback == null && activity != null && activity.getWindow() != null) {
            delegatingCallback = new DelegatingWindowCallback(activity.getWindow().getCallback()) {
                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    // Only the ACTION_DOWN of the back key is checked, so the matching ACTION_UP
                    // passes through to the original callback unchanged.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (sceneView != null && sceneView.onBackPressed()) {
                            return true;
                        }
                    }
                    return super.dispatchKeyEvent(event);
                }

                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    // The original callback is notified first, and the scene view is then told
                    // about the focus change.
                    super.onWindowFocusChanged(hasFocus);
                    if (sceneView != null) {
                        sceneView.onWindowFocusChanged(hasFocus);
                    }
                }
            };
            activity.getWindow().setCallback(delegatingCallback);
        }
    }


    /**
     * 初始化投屏控制器
     */
    public final void initProjectionController() {
        // The controller is attached to the projection panel, and its callback is wrapped by
        // CallbackFactory with the activity, presumably tying it to that page. The live id and the
        // manager's live uuid identify what is being cast.
        projectionController = new ProjectionViewController();
        projectionController.attach("live", activity, projectionContainer, false, CallbackFactory.create(new ProjectionViewController.ProjectionCallback() {
            /**
             * 获取投屏链接
             *
             * @param callback 回调
             */
            @Override
            public void getPlayReq(final ProjectionManager.Callback<ProjectionManager.PlayRequest> callback) {
                //获取投屏链接
                if ( LivePlayerManager.getInstance().getData().getLiveDetail() != null
                        && !TextUtils.isEmpty(LivePlayerManager.getInstance().getData().getLiveDetail().hls) ) {
                    // The cached live detail is used when it already carries an HLS address.
                    // Otherwise the detail is fetched again, and the callback receives null on
                    // failure so the caller is not left waiting.
                    if ( callback != null ) {
                        callback.callback( ProjectionManager.ProjectionPlayInfo.from( LivePlayerManager.getInstance().getData().getLiveDetail() ) );
                    }
                } else {
                    OneLiveLogger.info("hls empty, retry");
                    LivePlayerManager.getInstance().getLiveDetail(CallbackWrapper.wrap(new com.alibaba.wukong.Callback<LiveDetailObject>() {
                        @Override
                        public void onSuccess(LiveDetailObject liveDetailObject) {
                            if ( callback != null ) {
                                callback.callback( ProjectionManager.ProjectionPlayInfo.from( liveDetailObject ) );
                            }
                        }

                        @Override
                        public void onException(String code, String reason) {
                            OneLiveLogger.info("hls exception:", code, "-", reason);
                            if ( callback != null ) {
                                callback.callback(null);
                            }
                        }

                        @Override
                        public void onProgress(LiveDetailObject liveDetailObject, int i) {
                        }
                    }, com.alibaba.wukong.Callback.class, activity));
                }
            }

            @Override
            public void onProjectionStart() {
                if ( halfPlayerView != null ) {
                    halfPlayerView.onProjectionStart();
                }
                if ( sceneView != null ) {
                    sceneView.onProjectionStart();
                }

                OneLiveLogger.info("BaseLivePlayer-onProjectionStart");
                // castStarted runs only when the projection manager reports current projection
                // info; its client name is used only for logging.
                ProjectionInfo projectionInfo = LiveProjectionManager.getInstance().getCurrentProjectionInfo();
                if (projectionInfo != null) {
                    castStarted(projectionInfo.getClient());
                }

                // The play Holmes worker, when present, records the start of casting as a
                // play_flow event.
                IHolmesWorker holmesWorker = LivePlayerManager.getInstance().getPlayHolmes();
                if (holmesWorker != null) {
                    holmesWorker.onEvent("play_flow", "air_play_start", null);
                }
            }

            @Override
            public void onProjectionStop() {
                if ( halfPlayerView != null ) {
                    halfPlayerView.onProjectionStop();
                }
                if ( sceneView != null ) {
                    sceneView.onProjectionStop();
                }

                OneLiveLogger.info("BaseLivePlayer-onProjectionStop");
                // castEnded resumes local playback unless the finished projection belongs to
                // another live.
                castEnded();

                IHolmesWorker holmesWorker = LivePlayerManager.getInstance().getPlayHolmes();
                if (holmesWorker != null) {
                    // The stop event is always reported with success=1 here; this callback has no
                    // failure path.
                    HashMap<String, String> extra = new HashMap<String, String>();
                    extra.put("success", "1");
                    holmesWorker.onEvent("play_flow", "air_play_stop", extra);
                }
            }

        }, ProjectionViewController.ProjectionCallback.class, activity), liveId, LivePlayerManager.getInstance().getData().getLiveUuid());
    }


    /**
     * 点击播放按钮之后触发，先拉取播放配置再播放
     */
    @Override
    public void handlePlay() {
        // Manager start happens before the config check, so the session starts even if the check
        // then stops the flow. The status views are hidden and the loading view shown before the
        // asynchronous config request, and both success and failure end in doHandPlay(true) unless
        // permission is denied.
        OneLiveLogger.info("BaseLivePlayer-handlePlay: step3");
        LivePlayerManager.getInstance().start();

        if (LiveUtils.checkConfBeforeStartLive("handlePlay")) {
            return;
        }

        hideStatusViews();
        //显示加载动画
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        LivePlayerManager.getInstance().getLiveConfig(new DDCallback<LiveConfig>() {
            @Override
            public void onSuccess(LiveConfig liveConfig) {
                // A null config skips all of this and still plays with the existing settings.
                if (liveConfig != null) {
                    PlayerData playerData = LivePlayerManager.getInstance().getData();
                    LiveEventUploadRspObject liveEventUploadConfig = liveConfig.eventUploadConfig;
                    if (liveEventUploadConfig != null) {
                        // The server event-upload config is pushed to the play Holmes worker. When
                        // anchor Holmes is enabled, a separate worker also reports the viewer's
                        // role: fans while link-mic is on, watcher otherwise.
                        HolmesServerConfig holmesServerConfig = HolmesServerConfig.from(liveEventUploadConfig);
                        IHolmesWorker holmesWorker = LivePlayerManager.getInstance().getPlayHolmes();
                        if (holmesWorker != null) {
                            holmesWorker.updateServerConfig(holmesServerConfig);
                        }

                        if (LiveFeatures.isAnchorHolmesEnabled()) {
                            IHolmesWorker holmesWorker2 = IHolmesWorker.Factory.create();
                            holmesWorker2.updateServerConfig(holmesServerConfig);
                            Map<String, String> phMap = AnchorHolmesWorker.buildArgs(playerData.getLiveUuid(), playerData.getAnchorId(), playerData.getOrgId(), false);
                            phMap.put("role", playerData.isLinkMicOn()?"fans":"watcher");
                            HolmesArgsHelper.putArgs(phMap, playerData.getTrackArgs());
                            AnchorHolmesWorker.report(holmesWorker2, phMap);
                        }
                    }

                    PlayerDeviceConfig playerDeviceConfig = liveConfig.deviceConfig;

                    if (playerDeviceConfig != null) {
                        // Both hardware-decode flags arrive as values that NumberParser converts,
                        // so absent or malformed values are handled by its parsing rules rather
                        // than by this code.
                        playerData.setHardwareDecode(NumberParser.parseBoolean(playerDeviceConfig.enable264HardwareDecode), NumberParser.parseBoolean(playerDeviceConfig.enable265HardwareDecode));
                        if ( choppyHintHelper != null ) {
                            choppyHintHelper.setStuckSecondsToToast(NumberParser.parseInt(playerDeviceConfig.stuckSecondsToToast));
                        }
                        // parseIntOrDefault keeps the current backgroundColorSeconds when the
                        // server value cannot be parsed.
                        playerData.setBackgroundColorSeconds(NumberParser.parseIntOrDefault(playerDeviceConfig.backgroundColorSecond, playerData.getBackgroundColorSeconds()));
                    }
                    playerData.setPlayConfig(liveConfig.playConfig);
                    playerData.setPlayPolicy(liveConfig.playPolicy);
                    playerData.setPlayOptions(liveConfig.playOptions);

                    //直播间权限：不允许观看时弹窗提示
                    PlayPermissionResult playPermissionResult = liveConfig.permission;
                    // Denied permission ends the flow here: the status views are reset, and the
                    // server message or a generic error is shown as a dialog on the top activity,
                    // or as a toast if there is no valid activity. The return skips doHandPlay.
                    if (playPermissionResult != null && !playPermissionResult.allowed) {
                        OneLiveLogger.info("BaseLivePlayer-onSuccess: not allow play");
                        resetStatusView();
                        String content = !TextUtils.isEmpty(playPermissionResult.message) ? playPermissionResult.message : Doraemon.getContext().getString(StringResIds.unknown_error);
                        Activity actTop = ActivityStack.getTopActivity();
                        if (ActivityUtils.isValid(actTop)) {
                            // Any earlier confirm dialog is closed first so the field tracks only
                            // the dialog now showing; the dismiss listener clears it again.
                            dismissConfirmDialog();
                            confirmDialog = new ConfirmDialog.Builder(actTop)
                                    .setTitleRes(StringResIds.dt_live_tips).setMessage(content)
                                    .setPositiveButtonRes(StringResIds.dt_common_i_know, null)
                                    .build();
                            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    confirmDialog = null;
                                }
                            });
                            confirmDialog.show();
                        } else {
                            ToastUtils2.showText(content);
                        }

                        return;
                    }
                }

                doHandPlay(true);
            }

            @Override
            public void onFail(DDError error) {
                // A failed config request does not block playback; doHandPlay runs with the
                // configuration already held by the player data.
                doHandPlay(true);
            }
        });
    }



    //===============点击事件处理方法======================
    @Override
    public void onClick(View v) {
        // Clicks on the root view toggle clean-screen mode on the scene view. The play and retry
        // buttons share handlePlayClick, and the projection link opens a help page in a web view.
        int vid = v.getId();
        if (rootView == v) {
            // 点击根视图
            if (sceneView != null) {
                this.cleanScreen(!sceneView.isScreenCleared());
            }
        } else if (vid == LiveResIds.tv_play) {
            this.handlePlayClick(v, "do play");
        } else if (vid == LiveResIds.tv_projection_link) {
            //跳转到投屏引导页面
            WebViewInterface.getInstance().openUrl(activity, "https://help.example/focusdevicealive", null);
        } else if (vid == LiveResIds.error_retry_btn) {
            this.handlePlayClick(v, "retry btn click");
        }
    }

    /**
     * 点击播放
     *
     * @param clickView
     * @param method
     */
    public final void handlePlayClick(View clickView, String method) {
        //无网络
        if (!ActivityUtils.isNetworkAvailable(activity)) {
            // Without a network the click only shows a toast and no play attempt starts.
            ToastUtils2.showRes(StringResIds.dt_empty_view_net_error);
            return;
        }
        OneLiveLogger.info(method);
        handlePlay();

        // The debounce runs after handlePlay has been triggered for this click.
        ActivityStack.debounce(clickView);
    }


    //===============直播状态处理方法======================

    /**
     * 隐藏播放按钮、提示文案和投屏面板
     */
    public void hideStatusViews() {
        // Each view is null-checked because this can run before initViews, for example from
        // handlePlay on an early refresh.
        if (playTextView != null) {
            playTextView.setVisibility(View.GONE);
        }
        if (tipsTextView != null) {
            tipsTextView.setVisibility(View.GONE);
        }
        if (projectionContainer != null) {
            projectionContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 用户离开页面
     *
     * @param activity 当前活动
     */
    public final void showSmallView(Activity activity) {
        // Called from onActivityDestroyed with the destroyed activity. It proceeds for this
        // player's own activity, or for any activity when background small view is enabled. It
        // aborts if the destroyed activity is not ours and ours is still valid, so a closing page
        // elsewhere does not pull the video away.
        if (activity == this.activity || LiveFeatures.isBackgroundSmallViewEnabled()) {
            if (this.activity != activity && ActivityUtils.isValid(this.activity) ) {
                OneLiveLogger.info("LivePlayer.showSmallView failed : current activity ", (activity != null ? activity.getClass().getName() : "null"));
                return;
            }
            // The delayed small-view message 2 is cancelled so the handler does not repeat this
            // work after the release below.
            handler.removeMessages(2);

            if ( LivePlayerManager.getInstance().shouldShowSmallView(activity, true) ) {
                LivePlayerManager.getInstance().showSmallView();
            }
            // release(true) is used here while every other release in this class passes false; the
            // flag's meaning is defined by the manager.
            LivePlayerManager.getInstance().release(true);

        }
    }


    /**
     * 如果投屏，显示投屏area
     */
    public final void showProjectionLayer() {
        // No null checks, so this requires initViews to have run; castStarted is its only caller.
        playTextView.setVisibility(View.GONE);
        tipsTextView.setVisibility(View.GONE);
        projectionContainer.setVisibility(View.VISIBLE);
    }


    /**
     * 显示半区或全屏的view
     */
    public final void showSceneView() {
        // The scene view is shown only when its type matches the current sceneViewType. Otherwise,
        // including when no scene view exists, the half view is shown.
        if ( sceneView != null && sceneViewType == sceneView.getType() ) {
            sceneView.show();
        } else if (halfPlayerView != null) {
            halfPlayerView.show();
        }
    }


    //===============重置观看页面======================

    /**
     * 重置到初始观看界面
     */
    @Override
    public void resetStatusView() {
        // Restores the idle look: play button, tips and projection panel visible, loading hidden.
        // It is used whenever a play attempt is abandoned.
        if (playTextView != null) {
            playTextView.setVisibility(View.VISIBLE);
        }
        if (tipsTextView != null) {
            tipsTextView.setVisibility(View.VISIBLE);
        }
        if (projectionContainer != null) {
            projectionContainer.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新直播详情
     *
     * @param liveDetail 直播详情
     */
    @Override
    public void refreshLiveDetail(LiveDetailObject liveDetail) {
        // A null detail is ignored, so callers can pass the manager's cached detail without
        // checking it first.
        if (liveDetail == null) {
            return;
        }
        ILiveScene scene = getScene();
        if ( scene != null ) {
            scene.onDataChanged();
        }
        if ( sceneView != null ) {
            sceneView.refreshLiveDetail(liveDetail);
        }
        LiveInfoObject liveInfo = liveDetail.liveInfo;
        if (liveInfo != null) {
            // The server status feeds updateState, which only publishes when the state actually
            // changes or no title has been set yet.
            updateState(liveInfo.status, "refreshLiveDetail");

            // The live counts as public whenever it has a non-empty public landing URL, whatever
            // publicType says.
            boolean isPublic = false;
            String publicUrl = liveInfo.publicLandingUrl;
            if ( !TextUtils.isEmpty(publicUrl) ) {
                isPublic = true;
            }
            getScene().getDataManager().updatePublicInfo(publicUrl, liveInfo.title, liveInfo.coverUrl, IntBoolValue.Companion.fromInt(liveInfo.publicType), isPublic );
        }

        // watchCount stays 0 when statistics are missing, and that 0 is still dispatched to the
        // views. Praise count and watch count are stored only when statistics exist.
        int watchCount = 0;
        LiveStatisticsObject statisticsObject = liveDetail.statistics;
        if (statisticsObject != null) {
            watchCount = statisticsObject.uv;
            LivePlayerManager.getInstance().getData().setPraiseCount(liveDetail.statistics.praiseCount);
            LivePlayerManager.getInstance().publishEvent(Event.DATA_PRAISE_COUNT_UPDATE, liveDetail.statistics.praiseCount);
            LivePlayerManager.getInstance().getData().setWatchCount(watchCount);
        }

        updateWatchCount(watchCount);
        getScene().getDataManager().updateWatchCount(watchCount);

        // With RTS enabled the current URL info is captured before the URL list is replaced, so a
        // changed play URL can be detected. For example, if the new detail moves the current
        // clarity to another address, isDifferentPlayUrl is true and playback restarts on it.
        UrlInfo urlInfoOld = null;
        if (rtsEnabled) {
            urlInfoOld = getPlayerData().getCurrentUrlInfo();
        }
        videoPathManager.updateUrlsFromLiveDetail(liveDetail);

        if (rtsEnabled) {
            UrlInfo urlInfoNew = getPlayerData().getCurrentUrlInfo();
            if (videoPathManager.isDifferentPlayUrl(urlInfoOld, urlInfoNew)) {
                updateVideoPath( false );
            }
        }
        // The URL list may have changed, so the HD suggestion is recomputed against the new
        // highest clarity.
        refreshChoppyHint();
    }


    /**
     * 刷新直播视图
     *
     * @param playObject 全局播放信息
     * @param cid        群号
     */
    @Override
    public void refreshView(LivePlayObject playObject, String cid) {
        OneLiveLogger.info("BaseLivePlayer-refreshView, step2; cid = ", cid, "; uuid = ", playObject != null ? playObject.uuid : "", "; mReFreshViewForce = ", forceRefresh, "; playObjectUuid = ", (livePlayObject != null ? livePlayObject.uuid : ""));
        // A null play object is ignored without touching forceRefresh or the current binding.
        if (playObject == null) {
            return;
        }

        // A play object that was not started (status 0) and now arrives with another status forces
        // a rebuild even with the same uuid and key. The stored object in player data is cleared
        // first. Example: status 0 then 1 sets forceRefresh, so the branch below runs.
        if (livePlayObject != null && livePlayObject.status == 0 && livePlayObject.status != playObject.status) {
            LivePlayerManager.getInstance().getData().setLivePlayObject(null);
            forceRefresh = true;
        }
        // 如果cid，uuid，key都一样，就不刷新
        if ( forceRefresh || (!TextUtils.equals(this.liveId, cid)
                || livePlayObject == null
                || (!TextUtils.equals(livePlayObject.uuid, playObject.uuid) || !TextUtils.equals(livePlayObject.key, playObject.key))) ) {
            // Reached when a refresh is forced, the cid changed, nothing is bound yet, or the uuid
            // or stream key differs. Otherwise refreshView does nothing, so repeated calls with
            // the same data are cheap.
            forceRefresh = false;
            OneLiveLogger.info("BaseLivePlayer-refreshView: real refresh");
            liveId = cid;
            livePlayObject = playObject;
            // The state is derived from the cached detail's isNotice flag, which may still belong
            // to the previous live until a new detail arrives.
            updateState( isNoticeLive()?0:1, "refreshView" );
            videoPathManager.setPlaySource(livePlayObject, this.liveId);

            // localAutoPlay is true only when this play object is the live the manager already
            // holds. That live is re-initialized in place; any other live releases the manager's
            // player and shows the tips text.
            boolean localAutoPlay = false;
            if (TextUtils.equals(livePlayObject.uuid, LivePlayerManager.getInstance().getData().getLiveUuid())) {
                localAutoPlay = true;
                initPlayer();
            } else {
                tipsTextView.setVisibility(View.VISIBLE);
                LivePlayerManager.getInstance().release(false);
            }
            LivePlayerManager.getInstance().getData().setCid(liveId);
            LivePlayerManager.getInstance().getData().setLivePlayObject(livePlayObject);

            // Forecast (notice) lives subscribe through the manager, presumably to learn when they
            // go live.
            if ( isNoticeLive() ) {
                LivePlayerManager.getInstance().subscribe();
            }

            // The fill mode is recomputed for every newly bound play object, because portrait full
            // fill depends on its liveRotation.
            updateVideoFill();

            LivePlayerManager.getInstance().getData().setLiveType(LiveUtils.getLiveType(livePlayObject));
            onViewRefreshed();

            if ( halfPlayerView != null ) {
                halfPlayerView.refreshData(livePlayObject);
            }
            LivePlayerManager.getInstance().dispatchActionEvent(LiveAction.LIVE_ACTION_REFRESH_VIEW, playObject);

            // These four registrations each check for an existing listener, so repeated real
            // refreshes do not register duplicates. The conversation listener keeps the cid and
            // uuid it was first bound with.
            registerPowerMessageListener();//注册消息监听

            registerConversationListener();//注册会话监听器

            registerLifecycleCallbacks();//注册页面生命周期监听

            registerAppStateListener();//注册前后台监听


            // When the manager is already playing this page's live, the cached detail is
            // re-applied and handlePlay runs again to rebind the video view to this page.
            if ( LivePlayerManager.getInstance().isPlaying() ) {
                OneLiveLogger.info("BaseLivePlayer-refreshView: playing");
                refreshLiveDetail( LivePlayerManager.getInstance().getData().getLiveDetail() );
                hideStatusViews();
                handlePlay();
            }

            //如果是投屏
            syncProjection(localAutoPlay);

            //是否自动播放
            ILiveScene scene = LivePlayerManager.getInstance().getScene();
            // With a scene present, the scene decides whether to auto-play from the intent's flag;
            // without one the flag is used directly. Nothing auto-plays while casting.
            boolean autoPlayReal = scene == null ? autoPlay : scene.needAutoPlay(autoPlay);
            if (!getPlayerData().isProjecting() && autoPlayReal) {
                OneLiveLogger.info("BaseLivePlayer-refreshView: auto play");
                handlePlay();
            }

            // The auto-play flag is used up after the first real refresh of a regular live. A
            // forecast live keeps it so the refresh after it goes live can still start playback.
            if ( !isNoticeLive() ) {
                autoPlay = false;
            }
        }
    }

    /**
     * 同步投屏
     *
     * @param localAutoPlay
     */
    public final void syncProjection(boolean localAutoPlay) {
        // When casting is active and this is the live already held by the manager, the controller
        // only refreshes its state. Binding a different live stops the ongoing projection instead.
        if ( getPlayerData().isProjecting() ) {
            if ( localAutoPlay ) {
                if ( projectionController != null ) {
                    projectionController.refreshState();
                }
            } else {
                //停止投屏
                LiveProjectionManager.getInstance().stopProjection();
            }
        }
    }

    /**
     * 下次刷新视图时强制刷新
     */
    @Override
    public void refreshViewForce() {
        // Only sets the flag; the rebuild happens on the next refreshView call.
        forceRefresh = true;
        OneLiveLogger.info("BaseLivePlayer-refreshViewForce");
    }

    /**
     * 直播结束
     */
    @Override
    public void onLiveEnd() {
        // Local playback stops first, then the "not watching" hint shows, the external listener is
        // told, the manager marks the live finished, the current URL is cleared and the player is
        // released.
        stopPlayback();

        showStatusHint(false);

        if (liveStatusListener != null ) {
            liveStatusListener.onFinish();
        }

        LivePlayerManager.getInstance().onLiveFinished( LivePlayerManager.getInstance().getData().getLiveUuid() );
        LivePlayerManager.getInstance().getData().setCurrentUrlInfo(null);

        LivePlayerManager.getInstance().release(false);
    }

    //请求连麦视图
    @Override
    public void onLinkMicInvite() {
        // A link-mic invite needs a scene view, so the portrait scene view is created when none
        // exists; an existing view of any type is left as is.
        if ( sceneView == null ) {
            switchSceneViewTypeInner( LiveSceneViewType.TYPE_PORTRAIT );
        }
    }

    @Override
    public void onLinkMicRequested() {
        // After ensuring a portrait scene view, the request is forwarded only if that view
        // implements LinkMicListener.
        if ( sceneView == null ) {
            switchSceneViewTypeInner( LiveSceneViewType.TYPE_PORTRAIT );
        }
        if ( sceneView instanceof LinkMicListener ) {
            ((LinkMicListener)sceneView).onLinkMicRequested(true);
        }
    }

    @Override
    public void onLinkMicRequestIncoming() {
        // An incoming request moves the half view to full.
        LiveErrorReporter.log("BaseLivePlayer-onLinkMicRequestIncoming");
        if (halfPlayerView != null) {
            halfPlayerView.toFull();
        }
    }

    /**
     * 直播结束处理
     */
    public final void handleLiveEnd() {
        // Pending end messages are removed so the randomized end delay fires once. The live-end
        // page opens only when the full-screen player is showing, the activity is valid and both
        // the play object and cid are known. State 3 is then set before the cleanup in onLiveEnd.
        OneLiveLogger.info("BaseLivePlayer-handleLiveEnd");
        handler.removeMessages(1);
        if (isOnFullScreenPlayer()) {
            OneLiveLogger.info("BaseLivePlayer-handleLiveEnd: onFullScreenPlayer, isObjectNull=", livePlayObject != null, "; cid=", liveId,
                    "; isActivityNull=", activity != null);
            if (ActivityUtils.isValid(activity) && livePlayObject != null && !TextUtils.isEmpty(liveId)) {
                LiveNavigator.openLiveEnd(activity, liveId, livePlayObject.uuid, livePlayObject.anchor, null);
            }
        }
        updateState(3, "end");
        onLiveEnd();
    }

    /**
     * 全屏与半屏
     *
     * @param sceneViewType 当前页面的类型
     */
    @Override
    public void trySwitchSceneViewType(@NonNull LiveSceneViewType sceneViewType) {
        switchSceneViewTypeInner(sceneViewType);
    }


    /**
     * 切换视图类型
     *
     * @param sceneViewType 视图类型
     */
    public final void switchSceneViewTypeInner(LiveSceneViewType sceneViewType) {
        OneLiveLogger.info("BaseLivePlayer-switchSceneViewTypeInner: mode = ", sceneViewType);
        // A scene view of another type is destroyed before anything else, so later code can create
        // one of the requested type.
        if ( sceneView != null && sceneView.getType() != sceneViewType ) {
            this.sceneView.destroy();
            this.sceneView = null;
        }

        // Open clarity and confirm dialogs are closed because they belong to the previous layout.
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        dismissConfirmDialog();

        // Without an activity no view can be built. Debug builds throw so the problem surfaces;
        // other builds log and return with sceneViewType unchanged.
        if (activity == null) {
            OneLiveLogger.info("switchSceneViewTypeInner mActivity null");
            if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode()) {
                throw new RuntimeException("switchSceneViewTypeInner mActivity null");
            }
            return;
        }

        // Every type except FULL_NEW resets the rotation controller's orientation before
        // switching.
        if (sceneViewType != LiveSceneViewType.FULL_NEW) {
            if ( screenRotationController != null ) {
                screenRotationController.resetOrientation();
            }

            // HALF moves the half view back into its half-screen slot, and onScreenHalf records
            // the new type.
            if (sceneViewType == LiveSceneViewType.HALF) {
                if ( halfPlayerView != null ) {
                    halfPlayerView.toHalfScreen(activity, this.rootView);
                }
                onScreenHalf();
            } else {
                // Other types reuse a matching scene view or ask the scene to create one. If
                // neither works the method returns early and sceneViewType stays unchanged.
                if ( sceneView == null ) {
                    ILiveScene scene = getScene();
                    if ( scene != null ) {
                        sceneView = scene.getSceneViewByType(sceneViewType, getActivity(), rootView, sceneViewContainer, this, null);
                    } else {
                        OneLiveLogger.info("switchSceneViewTypeInner getScene null new");
                    }
                }

                if (sceneView == null ) {
                    OneLiveLogger.info("switchSceneViewTypeInner:" + sceneViewType + " mSceneView null new!");
                    return;
                }

                // In multi-person link-mic mode the view receives the link-mic manager; otherwise
                // it receives the single link-mic view.
                if (this.multiLinkMicEnabled) {
                    sceneView.setLinkMicManager(this.linkMicManager);
                } else {
                    sceneView.setLinkMicView(this.linkMicView);
                }

                sceneView.show();
                if ( halfPlayerView != null ) {
                    // The half view is told it is now full and gets the content parent it was
                    // attached under.
                    halfPlayerView.onScreenFull( this.contentParent );
                }
            }
        } else {
            // FULL_NEW creation passes an extra-params map, empty here. This branch always hands
            // over the single link-mic view, even with multi link-mic enabled.
            if (sceneView == null) {
                HashMap<String, Object> extraParams = new HashMap<>(2);
                ILiveScene scene = getScene();
                if ( scene != null ) {
                    sceneView = scene.getSceneViewByType(sceneViewType, getActivity(), rootView, sceneViewContainer, this, extraParams);
                } else {
                    OneLiveLogger.info("switchSceneViewTypeInner getScene null");
                }
            }
            if (sceneView == null) {
                OneLiveLogger.info("switchSceneViewTypeInner:" + sceneViewType + " mSceneView null!");
                return;
            }
            sceneView.setLinkMicView(this.linkMicView);
            sceneView.show();
        }

        // Recorded only after the switch succeeded. Because the scene view now matches the type,
        // setSceneViewType keeps it and just notifies it.
        this.setSceneViewType(sceneViewType);
    }

    /**
     * 底部弹出分辨率
     *
     * @param fullscreen 是否全屏
     */
    public final void showClarityDialog( boolean fullscreen, final String tracKey ) {
        // One sheet item is built for each non-null URL info. An item is pre-selected when its
        // clarity label equals the current URL's label.
        final ArrayList<UrlInfo> urlInfos = getUrlInfos();
        if (urlInfos != null && !urlInfos.isEmpty()) {
            List<ResolutionItem> items = new ArrayList<>();
            UrlInfo curUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
            for (int i = 0; i < urlInfos.size(); i++) {
                UrlInfo urlInfo = urlInfos.get(i);
                if (urlInfo != null) {
                    items.add(new ResolutionItem(urlInfo.clarityLabel, urlInfo.clarityLabel.equals(curUrlInfo.clarityLabel)));
                }
            }

            sheetDialog = new SheetDialog(activity, fullscreen, ResourceUtils.getString(StringResIds.dt_live_resolution), new ISheetItemClickListener() {
                @Override
                public void onSheetItemClick(View view, int position) {
                    // The click position is bounds-checked against the URL list captured when the
                    // dialog opened, so a list changed since then cannot cause an out-of-range
                    // access.
                    if (position < 0 || position >= urlInfos.size() ) {
                        OneLiveLogger.info("BaseFullPlayerView-updateClarity: index=", position, "; urlInfos.size()=", urlInfos.size());
                        return;
                    }
                    UrlInfo select = urlInfos.get(position);
                    if (select != null) {
                        // The click is tracked with the URL's tag, onUrlInfoChanged switches the
                        // stream, and the UI clarity-changed event is then published.
                        PraiseTracker.trackClickValue(tracKey, String.valueOf(select.tag));
                        onUrlInfoChanged(select);
                        LivePlayerManager.getInstance().publishEvent(Event.UI_CLARITY_CHANGED, select);
                    }
                }
            });
            sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // 弹窗消失时置空
                    sheetDialog = null;
                }
            });
            // The sheet shows a cancel entry, so it can close without any selection.
            sheetDialog.setShowCancel(true);
            sheetDialog.showItems(items);
        }
    }


    //按连麦状态显示对应的连麦弹窗
    public final void showLinkMicDialog() {
        // Does nothing without a link-mic manager. Status 0 opens the apply dialog, 1 the applying
        // dialog and 4 the link list; any other status is only logged.
        if (this.linkMicManager == null) {
            OneLiveLogger.info("[mcs] BaseLivePlayer-showLinkMicDialog mLinkMicManager = null");
            return;
        }
        int linkMicStatus = this.linkMicManager.getLinkMicStatus();
        switch (linkMicStatus) {
            case 0:
                this.linkMicManager.showApplyDialog();
                break;
            case 1:
                this.linkMicManager.showApplyingDialog();
                break;
            case 4:
                this.linkMicManager.showLinkListDialog();
                break;
            default:
                OneLiveLogger.info("[mcs] BaseLivePlayer showLinkMicDialog illegal state = ", linkMicStatus);
                break;
        }
    }

    /**
     * In HALF mode only the half view decides; otherwise the scene view decides. With neither
     * view, rotation is allowed.
     */
    public final boolean isScreenRotationBlocked() {
        if ( sceneViewType == LiveSceneViewType.HALF && halfPlayerView != null ) {
            return halfPlayerView.isBlockScreenRotation();
        }
        if (sceneView != null) {
            return sceneView.isBlockScreenRotation();
        }
        return false;
    }

    /**
     * Rotation is acted on only when an activity exists, system auto-rotate is on, no link-mic
     * dialog is showing and the current view does not block rotation.
     */
    public final ScreenRotateHelper.OrientationListener orientationListener = new ScreenRotateHelper.OrientationListener() {
        @Override
        public void onOrientationChange(int orientation) {
            if (activity == null) {
                OneLiveLogger.info("BaseLivePlayer-mOrientationListener mActivity is null");
                return;
            }
            if (!ScreenRotateHelper.isAutoRotateEnabled(activity)) {
                return;
            }
            //连麦
            if ( linkMicView != null && linkMicView.isLinkMicDialogShowing() ) {
               return;
            }

            // 当前视图是否禁止旋转
            boolean isRotateBlock = isScreenRotationBlocked();
            if (isRotateBlock) {
                return;
            }

            // The new orientation is stored in player data even when the current scene type then
            // ignores it.
            LivePlayerManager.getInstance().getData().setOrientation(orientation);
            PraiseTracker.trackClick("GravityRotate-Screen");
            // In portrait, either landscape switches to full. In full, portrait returns to portrait
            // and either landscape is passed to setRequestedOrientation. Other scene types ignore
            // rotation.
            switch (sceneViewType) {
                case TYPE_PORTRAIT: {
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        // 进入全屏
                        trySwitchSceneViewType(LiveSceneViewType.TYPE_FULL);
                    }
                    break;
                }
                case TYPE_FULL: {
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        //从全屏切回到竖屏
                        trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
                    } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        activity.setRequestedOrientation(orientation);
                    }
                    break;
                }
                default:

                    break;
            }
        }
    };

    @Override
    public void onScreenHalf() {
        // The type is recorded before the half view is told, so onSceneViewChanged observers
        // already see HALF.
        setSceneViewType(LiveSceneViewType.HALF);
        if ( halfPlayerView != null ) {
            halfPlayerView.onScreenHalf();
        }
    }


    /**
     * Dispatches manager events to playback, link-mic, projection and UI actions.
     */
    @Override
    public void onEvent(Event evt, Object object) {
        switch (evt) {
            case COMMON_LINK_MIC_CHANGED: {
                //连麦开关
                if (object instanceof Boolean) {
                    LivePageTracker.onLinkMicChanged((Boolean) object);
                }
                break;
            }
            case PM_LIVE_STATUS: {
                //直播状态
                boolean isPowerMessage = object instanceof PowerMessage;
                // A publishLiveVideo system message turns a forecast into a live. The live is
                // reopened after a random delay so that many viewers do not request at once.
                if ( isPowerMessage ) {
                    PowerMessage powerMessage = (PowerMessage)object;
                    String text = new String( powerMessage.data );
                    if ( TextUtils.equals("publishLiveVideo",PowerMessageUtils.parseLiveSystemMessageType(text)) ) {
                        int threshold = PowerMessageUtils.parseLivePmLimitReportThreshold(text);
                        // 随机延迟，打散请求
                        long delay = (long) (Math.random() * threshold * 1000.0);
                        // An earlier pending task is cancelled so repeated messages keep only the
                        // newest one.
                        cancelPendingPlay();
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                forecastToLive();
                            }
                        };
                        HandlerUtils.postDelayed(pendingRunnable, Math.max(1000L, delay));
                    }
                }
                // Standalone app mode only. endLiveVideo opens the chat for this live's
                // conversation, releases the player and finishes the top activity;
                // publishLiveVideo is only logged here.
                if (AppStates.isStandalone() && isPowerMessage) {
                    String messageType = PowerMessageUtils.parseLiveSystemMessageType(new String(((PowerMessage) object).data));
                    if ("publishLiveVideo".equals(messageType)) {
                        OneLiveLogger.info("publishLiveVideo");
                    } else if ( "endLiveVideo".equals(messageType) ) {
                        OneLiveLogger.info("endLiveVideo");
                        Activity activityCur = ActivityStack.getTopActivity();
                        if ( ActivityUtils.isValid(activityCur) ) {
                            LiveNavigator.openChat(activityCur, null, getPlayerData().getLiveUuid(),  getPlayerData().getConversationId(), false, null);
                            LivePlayerManager.getInstance().release(false);
                            if ( activityCur != null ) {
                                activityCur.finish();
                            }
                        }
                    }
                }
                break;
            }

            // During an active link-mic the small window opens only after the link-mic session has
            // been closed with a warning; a failure or refusal leaves the page as it is.
            case COMMON_TO_FLOAT_WINDOW:
                //切到浮窗
                if (multiLinkMicEnabled) {
                    if ( getPlayerData().isLinkMicOn() ) {
                        if (linkMicManager != null) {
                            linkMicManager.tryCloseLinkMicWithWarning(new SimpleCallBack<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    LivePlayerManager.getInstance().showSmallView();
                                }

                                @Override
                                public void onFail(Object err) {
                                }
                            });
                        } else {
                            LivePlayerManager.getInstance().showSmallView();
                        }

                    } else {
                        LivePlayerManager.getInstance().showSmallView();
                    }
                } else {
                    if ( getScene().getDataManager().getPlayerData().isLinkMicOn() && linkMicView != null ) {
                        linkMicView.tryCloseLinkMicWithWarning(new SimpleCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                LivePlayerManager.getInstance().showSmallView();
                            }

                            @Override
                            public void onFail(Object err) {
                            }
                        });
                    } else {
                        LivePlayerManager.getInstance().showSmallView();
                    }
                }
                break;
            case UI_SHOW_CLARITY_DIALOG:
                if ( object instanceof ClarityDialogInfo) {
                    ClarityDialogInfo info = (ClarityDialogInfo) object;
                    showClarityDialog(info.fullscreen, info.trackKey);
                } else {
                    OneLiveLogger.info("BaseLivePlayer showClarityDialog data null");
                }
                break;
            // Refreshing the player is refused with a toast while link-mic is on, because it would
            // restart the stream.
            case UI_REFRESH_PLAYER:
                if ( getScene().getDataManager().getPlayerData().isLinkMicOn() ) {
                    ToastUtils2.showRes(StringResIds.dt_live_cannot_refresh_by_linkmic);
                } else {
                    LivePlayerManager.getInstance().refreshPlayer();
                }
                break;
            // Screenshots are also refused during link-mic. The snapshot helper is fetched lazily
            // the first time and then reused.
            case COMMON_TAKE_SCREENSHOT:
                //截屏，连麦时不允许
                if ( getScene().getDataManager().getPlayerData().isLinkMicOn() ) {
                    ToastUtils2.showRes(StringResIds.dt_live_cannot_screenshot_by_linkmic);
                } else {
                    if (snapshotHelper == null) {
                        snapshotHelper = VideoKitInterface.getInterface().getSnapshotHelper();
                    }
                    LiveUtils.takeScreenshot(activity, videoKit, snapshotHelper);
                    PraiseTracker.trackClick("ScreenShot");
                }
                break;
            case COMMON_PROJECTION:
                //投屏
                if ( getScene().getDataManager().getPlayerData().isLinkMicOn() ) {
                    ToastUtils2.showRes(StringResIds.dt_live_cannot_projection_by_linkmic);
                } else {
                    PraiseTracker.trackClick("CastScreen");
                    onFullProjectionClick();
                }
                break;
            // Locking is applied only when a rotation controller exists and the payload is a
            // Boolean, then a visibility change is published so views update their controls.
            case UI_SCREEN_LOCK_CHANGED:
                //锁屏
                if (screenRotationController != null && object instanceof Boolean) {
                    screenRotationController.setScreenLocked((Boolean) object);
                    OneLiveLogger.info("BaseLivePlayer-onEvent: UI_SCREEN_LOCK_CHANGED - UI_VISIBILITY_CHANGE");
                    LivePlayerManager.getInstance().publishEvent(Event.UI_VISIBILITY_CHANGE, null);
                }
                break;

            // Multi link-mic opens the status-dependent dialog from showLinkMicDialog; single mode
            // starts the call directly on the link-mic view.
            case UI_START_LINK_MIC_CALL:
                //连麦申请
                if (multiLinkMicEnabled) {
                    showLinkMicDialog();
                } else {
                    if (linkMicView != null) {
                        linkMicView.startLinkMicCall();
                    }
                }
                break;
            // The camera toggles to the opposite of its current state. Multi mode reads that state
            // from the manager, single mode from player data.
            case UI_LINK_MIC_CAMERA:
                //连麦摄像头开关
                if ( multiLinkMicEnabled ) {
                    if (linkMicManager != null) {
                        boolean enable = !linkMicManager.isCameraOpen();
                        linkMicManager.toggleCamera(enable);
                    }
                } else {
                    if (linkMicView != null) {
                        linkMicView.toggleCamera( !LivePlayerManager.getInstance().getData().isCameraOpen() );
                    }
                }
                break;

            // Switching needs the camera on; otherwise a tip is shown. The early return leaves
            // onEvent, which has the same effect as break here.
            case UI_LINK_MIC_SWITCH_CAMERA: {
                //切换摄像头，需先打开摄像头
                if (!isLinkMicCameraOn()) {
                    ToastUtils2.showRes(StringResIds.dt_live_link_close_camera_switch_tips);
                    return;
                }

                if ( multiLinkMicEnabled ) {
                    if ( linkMicManager != null ) {
                        linkMicManager.switchCamera();
                    }
                } else {
                    if ( linkMicView != null ) {
                        linkMicView.switchCamera();
                    }
                }

                break;
            }
            // With the new link-mic settings enabled, beauty goes straight to the manager's
            // settings page and the camera check below is skipped.
            case UI_LINK_MIC_BEAUTY: {
                //美颜开关
                if (LiveFeatures.isNewLinkMicSettingEnabled()) {
                    if ( linkMicManager != null ) {
                        linkMicManager.beautySetting();
                    }
                    return;
                }

                if (!isLinkMicCameraOn()) {
                    ToastUtils2.showRes(StringResIds.dt_live_link_close_camera_beauty_tips);
                    return;
                }

                if ( multiLinkMicEnabled ) {
                    if ( linkMicManager != null ) {
                        linkMicManager.toggleBeauty( !linkMicManager.isBeautyOn() );
                    }
                } else {
                    if ( linkMicView != null ) {
                        linkMicView.toggleBeauty();
                    }
                }

                break;
            }

            // Virtual background exists only with the new link-mic settings; otherwise the event
            // is ignored.
            case UI_LINK_MIC_VIRTUAL_BG: {
                // 虚拟背景
                if ( !LiveFeatures.isNewLinkMicSettingEnabled() ) {
                    break;
                }
                if ( linkMicManager != null ) {
                    linkMicManager.virtualBgSetting();
                }
                break;
            }

            case UI_ROTATE_SCREEN_CLICK: {
                // The rotate button always requests the old full view type (TYPE_FULL), not
                // FULL_NEW.
                trySwitchSceneViewType(LiveSceneViewType.TYPE_FULL);
                break;
            }
            default:
                break;
        }
    }


    public final boolean isLinkMicCameraOn() {
        // The camera state comes from the link-mic manager in multi mode (false when there is no
        // manager) and from player data in single mode.
        if ( multiLinkMicEnabled ) {
            return linkMicManager != null && linkMicManager.isCameraOpen();
        } else {
            return getPlayerData().isCameraOpen();
        }
    }


    /**
     * 改变连麦状态
     *
     * @param linkMicState 是否打开
     */
    public final void setLinkMicStateFlag( boolean linkMicState ) {
        // Player data is written only when the value differs, so unchanged callbacks cause no
        // redundant writes.
        if ( LivePlayerManager.getInstance().getData().getSettingState().isLinkMicActive() != linkMicState ) {
            LivePlayerManager.getInstance().getData().setLinkMicActive( linkMicState );
        }
    }


    /**
     * 刷新视图时由子类扩展
     */
    public void onViewRefreshed() {
    }


    /**
     * 播放中断提示后由子类扩展
     */
    public void onPlayInterrupted() {

    }


    /**
     * 初始化布局
     *
     * @param activity
     * @param parent
     * @param componentParameter
     * @return
     */
    @Override
    public View createView(Activity activity, ViewGroup parent, LiveEnterParams componentParameter) {
        // Called for each page that embeds the player. The same activity with an existing root
        // reuses it; a new activity rebuilds the root view, scene and helpers. Either way the
        // returned root view is what the caller adds to its layout.
        OneLiveLogger.info("BaseLivePlayer-createView\uff0cstep1");
        // Global live configs are reset first for every call, before any branch runs.
        LiveConfigs.reset();//重置

        if (parent != null) {
            contentParent = parent;
        }
        // The play Holmes worker is bound to the incoming live before any view work, so later play
        // events carry this live.
        if (componentParameter != null && componentParameter.livePlayObject != null) {
            PlayHolmesWorker.bindLive(LivePlayerManager.getInstance().getPlayHolmes(), componentParameter.livePlayObject);
        }

        // For the same activity, rootView is only moved into the new parent when there is no scene
        // view and the type is not FULL_NEW. Full-screen layouts keep rootView where it is.
        if (this.activity == activity && rootView != null) {
            // 同一页面，把根视图挂到新的父容器上
            if (sceneViewType != LiveSceneViewType.FULL_NEW && contentParent != null && sceneView == null) {
                ViewParent rootParent = rootView.getParent();
                if (rootParent instanceof ViewGroup && rootParent != contentParent) {
                    ((ViewGroup) rootParent).removeView(rootView);
                    ((ViewGroup) contentParent).addView(rootView);
                }
            }
            if (halfPlayerView != null && parent != null) {
                halfPlayerView.setContentParent(parent);
            }
        } else {
            // Marks the group page as in-live for abort statistics; destroy clears the mark.
            if (LiveFeatures.isGroupPageStatisticEnabled()) {
                GroupPageAbortStatistic.setInLivePage(true);
            }
            // 页面不同或者没有时需要重新初始化页面
            this.activity = activity;
            // The hash code and simple class name recorded here later identify this page in the
            // foreground check.
            activityHashCode = activity.hashCode();
            activityName = this.activity.getClass().getSimpleName();
            OneLiveLogger.info("BaseLivePlayer-createView: init content activityName=", activityName, "; hashCode=", activityHashCode, ";\n", Log.getStackTraceString(new Throwable()));
            LivePageTracker.onPageCreated(activityName);
            rootView = this.activity.getLayoutInflater().inflate(LayoutResIds.live_layout_base_player, parent, false);
            // 判断是否切换不同的直播间
            String uuidNow = LivePlayerManager.getInstance().getData().getLiveUuid();
            // Entering a different live than the one the manager holds removes the group barrage
            // plugin before the scene is re-initialized.
            if (uuidNow != null && componentParameter != null && componentParameter.livePlayObject != null && !TextUtils.equals(componentParameter.livePlayObject.uuid, uuidNow)) {
                LivePlayerManager.getInstance().uninstallPlugin(new GroupBarragePlugin());
            }

            // The enter params are stored and the scene initialized before HalfPlayerView is
            // built, because the half view receives that scene and this player listens to it.
            LivePlayerManager.getInstance().getData().setEnterParams(componentParameter);
            LivePlayerManager.getInstance().initScene(componentParameter);
            getScene().addListener(this);
            ILiveScene scene = getScene();
            halfPlayerView = new HalfPlayerView(this.activity, this, rootView, (ViewGroup) contentParent, scene);

            ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
            // The half-player height is 16:9 of the screen width, capped at the default dimension.
            // Example: width 1080 gives 1080 * 9 / 16 = 607 by integer division, which is used
            // unless the dimension is smaller.
            int screenWidth = ActivityUtils.getScreenWidth(activity);
            int rootViewHeight = screenWidth * 9 / 16;
            int defaultRootViewHeight = ResourceUtils.getDimension(DimenRes.live_half_player_height);
            rootViewLayoutParams.height = rootViewHeight > defaultRootViewHeight ? defaultRootViewHeight : rootViewHeight;
            rootView.setLayoutParams(rootViewLayoutParams);
            // The activity's requested orientation is saved, presumably so it can be restored when
            // leaving full screen.
            LivePlayerManager.getInstance().getData().setRequestedOrientation(this.activity.getRequestedOrientation());
            rootView.setOnClickListener(this);

            // Subclasses get the fresh root view before the shared views are looked up and the
            // manager's player is released.
            onRootViewCreated(activity, parent, rootView);
            this.initViews(componentParameter);
            LivePlayerManager.getInstance().release(false);

            if ( this.activity != null ) {
                Intent intent = this.activity.getIntent();
                // Auto-play, auto-full and forecast flags come from the intent and the manager.
                // refreshView and applyPendingSwitch consume them later.
                this.autoPlay = DingTalkUtils.isAutoPlay(intent);
                this.autoFullPlayer = IntentExtras.getBoolean(intent, "intent_key_live_auto_full_player", false);
                this.forecastPending = LivePlayerManager.getInstance().isForecast();

                // A container that goes straight to full, with a scene that uses the new full
                // view, switches to FULL_NEW now. The flag is cleared so applyPendingSwitch does
                // not switch again.
                if (autoFullPlayer && activity instanceof ILiveContainer && ((ILiveContainer) activity).toFullDirectly() && scene != null && scene.useNewFull() ) {
                    autoFullPlayer = false;
                    trySwitchSceneViewType(LiveSceneViewType.FULL_NEW);
                }

                // 初始化屏幕旋转
                if ( ScreenRotationController.isEnabled() ) {
                    // 如果重复初始化了，先释放老的
                    if ( screenRotationController != null ) {
                        screenRotationController.release();
                        screenRotationController = null;
                    }
                    // Any earlier controller is released first because createView can run again
                    // for a new activity. The new one reports rotations to orientationListener and
                    // lock changes to this player.
                    screenRotationController = new ScreenRotationController(this.activity);
                    screenRotationController.setOrientationListener(orientationListener);
                    screenRotationController.setScreenLockStateChangeListener(this);
                    screenRotationController.enable();
                }

            }
            // The create-view action is only dispatched when the layout was actually rebuilt.
            LivePlayerManager.getInstance().dispatchActionEvent(LiveAction.LIVE_ACTION_CREATE_VIEW, componentParameter);
        }
        // Runs on every createView, including the reuse path.
        LiveStateReset.run();
        return rootView;
    }


    /**
     * 根布局创建之后由子类扩展
     *
     * @param activity      当前页面
     * @param contentParent 容器父布局
     * @param rootView      根布局
     */
    public void onRootViewCreated(Activity activity, ViewGroup contentParent, View rootView) {

    }

    /**
     * 页面销毁时，释放对应的监听，播放器
     */
    @Override
    public void destroy() {
        OneLiveLogger.info("BaseLivePlayer-destroy ");
        // Teardown order: pending forecast task, dialogs, message, conversation and video
        // listeners, lifecycle and app-state listeners, inactive flag, scene listener and views,
        // helpers, window callback, then all handler messages.
        cancelPendingPlay();//清除计时
        dismissDialogs();
        unregisterDataChangedListener();
        releaseConversationListener();
        unregisterVideoListener();

        unregisterLifecycleCallbacks();
        unregisterAppStateListener();

        setPlayerActive(false);

        ILiveScene scene = getScene();
        if ( scene != null ) {
            scene.removeListener(this);
        }
        if ( halfPlayerView != null ) {
            halfPlayerView.destroy();
        }
        if ( sceneView != null ) {
            sceneView.destroy();
            sceneView = null;
        }
        if ( projectionController != null ) {
            projectionController.release();
        }

        if ( choppyHintHelper != null ) {
            choppyHintHelper.release();
        }
        if (delegatingCallback != null && activity != null && activity.getWindow() != null) {
            // The window gets back the callback that was wrapped, so back keys stop reaching this
            // player's scene view.
            activity.getWindow().setCallback(delegatingCallback.getDelegate());
        }
        delegatingCallback = null;
        // Dropping the activity makes later callbacks fail their activity checks, for example in
        // forecastToLive and switchSceneViewTypeInner.
        activity = null;
        videoKit = null;
        liveStatusListener = null;
        if ( screenRotationController != null ) {
            screenRotationController.release();
            screenRotationController = null;
        }

        // Passing null removes every pending message (1 to 4) and every Runnable posted to this
        // handler, including a delayed error retry.
        handler.removeCallbacksAndMessages(null);
        if (LiveFeatures.isGroupPageStatisticEnabled()) {
            GroupPageAbortStatistic.setInLivePage(false);
        }
    }


    /**
     * 是否是预告直播
     *
     * @return
     */
    public boolean isNoticeLive() {
        // False when no live detail has been loaded yet.
        LiveDetailObject detailObj = LivePlayerManager.getInstance().getData().getLiveDetail();
        return detailObj != null && detailObj.isNotice;
    }

    //========= Projection callback======

    /**
     * 半区投屏点击，处理方法
     */
    @Override
    public void onHalfProjectionClick() {
        // Does nothing when the live mode disables projection or no projection controller was
        // created.
        if ( !LiveUtils.checkProjectionDisabled(LivePlayerManager.getInstance().getData().getLiveMode()) ) {
            if (projectionController != null) {
                projectionController.clickProjection();
            }
        }
    }


    /**
     * 全屏投屏点击，处理方法
     */
    @Override
    public void onFullProjectionClick() {
        if ( !LiveUtils.checkProjectionDisabled(LivePlayerManager.getInstance().getData().getLiveMode()) ) {
            if (projectionController != null) {
                projectionController.clickProjection();
            }
        }
    }

    @Override
    public void clickProjection() {
    }

    @Override
    public void tryShowSmallView() {
    }

    //=========切换清晰度===============
    @Override
    public void onUrlInfoChanged(UrlInfo newUrlInfo) {
        // A null selection or the same URL as the current one is ignored, so re-picking the active
        // clarity does not restart.
        if (newUrlInfo == null) {
            return;
        }
        UrlInfo oldUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();
        if (oldUrlInfo != null && TextUtils.equals(oldUrlInfo.url, newUrlInfo.url) ) {
            return;
        }
        LivePlayerManager.getInstance().getData().setCurrentUrlInfo(newUrlInfo);
        // Setting the flag before re-initializing keeps the cover and turns off the HD suggestion
        // until buffering ends on the new stream, when the 702 info handler clears it and shows a
        // toast.
        clarityChanging = true;
        refreshChoppyHint();

        // initPlayer re-attaches the video view, and updateVideoPath(false) switches to the new
        // URL without refetching dynamic config.
        initPlayer();
        updateVideoPath(false);
    }


    @Override
    public void onUpdateCdnIp(String cdnIp) {
        if ( choppyHintHelper != null ) {
            // An empty address or one that Ipv6DowngradeState identifies as IPv4 counts as not
            // IPv6; any other address counts as IPv6.
            boolean isIpv6 = true;
            if ( TextUtils.isEmpty(cdnIp) || Ipv6DowngradeState.isIpv4(cdnIp) ) {
                isIpv6 = false;
            }
            choppyHintHelper.setIpv6(isIpv6);
        }
    }

    /**
     * ipv6转ipv4降级通知
     */
    @Override
    public void onIpv6AutoSwitch() {
        OneLiveLogger.info("BaseLivePlayer-onIpv6AutoSwitch");
        // The downgrade notification is logged in every case but acted on only when the IPv6
        // timeout auto-switch flag was on at construction.
        if ( ipv6AutoSwitchEnabled ) {
            LivePlayerManager.getInstance().handleIpv6Downgrade();
        }
    }

    @Override
    public void cleanScreen(boolean cleaned) {
        if ( sceneView != null ) {
            sceneView.onClearScreen(cleaned);
        }
    }

    @Override
    public void dismissChoppyHint() {
        if ( sceneView != null ) {
            sceneView.dismissChoppyHint();
        }
        if ( halfPlayerView != null ) {
            halfPlayerView.dismissChoppyHint();
        }
    }


    /**
     * 关闭确认弹窗和分辨率弹窗
     */
    public final void dismissDialogs() {
        dismissConfirmDialog();
        // The sheet dialog field is cleared by its own dismiss listener, so it is not nulled here.
        if ( sheetDialog != null ) {
            sheetDialog.dismiss();
        }
    }


    public final void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    /**
     * 注销视频监听
     */
    public final void unregisterVideoListener() {
        // The manager holds the listener registration, so it is removed there before the reference
        // is dropped; initVideoListener can then register a fresh one.
        if (playerListener != null) {
            LivePlayerManager.getInstance().removeVideoStatusListener(playerListener);
            playerListener = null;
        }
    }


    /**
     * 注销页面生命周期监听
     */
    public final void unregisterLifecycleCallbacks() {
        if (activityLifecycleCallbacks != null) {
            LifecycleMonitor instance = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            instance.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            activityLifecycleCallbacks = null;
        }
    }


    /**
     * 注销前后台监听
     */
    public final void unregisterAppStateListener() {
        if (appStateListener != null) {
            LifecycleMonitor instance = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            // Without a lifecycle monitor the listener stays referenced, so a later call will try
            // again.
            if (instance == null) {
                return;
            }
            instance.unregisterAppStateListener(appStateListener);
            appStateListener = null;
        }
    }


    /**
     * 销毁视频播放器
     */
    public final void destroyVideoFrame() {
        // Removing the video view stops local rendering while casting; initVideoFrame re-adds the
        // kit's view when casting ends.
        if (videoFrame != null) {
            videoFrame.removeAllViews();
            OneLiveLogger.info("BaseLivePlayer-destroyVideoFrame");
        }
    }


    /**
     * 释放会话监听器
     */
    public final void releaseConversationListener() {
        if (conversationListener != null) {
            conversationListener.release();
            conversationListener = null;
        }
    }


    /**
     * 释放消息监听器
     */
    public final void unregisterDataChangedListener() {
        if (powerMessageListener != null) {
            DataChangeNotifier.INSTANCE.unregister(powerMessageListener);
            powerMessageListener = null;
        }

    }

    /**
     * 预告转直播：重新拉取直播详情并进入直播
     */
    public final void forecastToLive() {
        OneLiveLogger.info("forecastToLive");
        // Needs a live activity and a scene; otherwise the reopen is dropped with only a log
        // entry.
        if (!ActivityUtils.isValid(activity)) {
            OneLiveLogger.info("[BaseLivePlayer] ", "forecastToLive, [warn] activity is inactive");
            return;
        }
        if (getScene() == null) {
            OneLiveLogger.info("[BaseLivePlayer] ", "forecastToLive, [warn] scene is null");
            return;
        }
        com.alibaba.wukong.Callback callback = CallbackWrapper.wrap(new com.alibaba.wukong.Callback<LiveDetailObject>() {
            @Override
            public void onSuccess(LiveDetailObject liveDetail) {
                // A successful fetch updates the public type, org list and stored detail, then
                // opens the live again by the uuid of the converted play object (null uuid if
                // conversion fails).
                if (liveDetail == null) {
                    OneLiveLogger.info("[BaseLivePlayer] ", "toPlayLive-requestLiveDetail, result is null");
                    return;
                }
                PlayerData playerData = getPlayerData();
                LiveInfoObject liveInfo = liveDetail.liveInfo;
                LiveSettingState settingState = playerData.getSettingState();
                settingState.setPublicType(liveInfo.publicType);
                settingState.setOrgIdList(liveInfo.orgIdList);
                playerData.setLiveDetail(liveDetail);
                LivePlayObject playObject = LiveDetailConverter.toPlayObject(liveDetail);
                LiveInterface.getInstance().openLive(activity, playObject == null ? null : playObject.uuid, null);
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.info("[BaseLivePlayer] ", "toPlayLive-requestLiveDetail, code: ", code, ", reason: ", reason);
                // A non-numeric code becomes 0, so only StringValidator can mark such a code
                // fatal.
                int errorCode;
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCode = 0;
                }
                // Codes 2000, 2004 and 2006, or any code StringValidator accepts, are fatal. The
                // dialog then offers acknowledgement and finishes the activity; otherwise its
                // retry button calls forecastToLive again.
                final boolean fatal = errorCode == 2000 || errorCode == 2006 || errorCode == 2004 || StringValidator.isFatalCode(code);
                String title = ResourceUtils.getString(fatal ? StringResIds.dt_conf_video_video_stream_load_failed : StringResIds.dt_im_auto_translate_unknown);
                String button = ResourceUtils.getString(fatal ? StringResIds.dt_common_i_know : StringResIds.dt_common_retry);
                new ConfirmDialog.Builder(activity).setTitle(title).setMessage(reason).setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (fatal) {
                            activity.finish();
                        } else {
                            forecastToLive();
                        }
                    }
                }).show();
            }

            @Override
            public void onProgress(LiveDetailObject liveDetail, int progress) {
            }
        }, com.alibaba.wukong.Callback.class, activity);
        getScene().requestLiveDetail(callback);
    }

    /**
     * 处理直播间消息
     *
     * @param message 消息
     */
    public void onPowerMessage(PowerMessage message) {
        // Messages without data are ignored. Type 20010 carries historyUserCount as JSON (optInt
        // yields 0 if missing); type 30001 signals a stall to the choppy-hint helper.
        if (message != null && message.data != null) {
            int type = message.type;
            if (type == 20010) {
                try {
                    int historyUserCount = new JSONObject(new String(message.data)).optInt("historyUserCount");
                    updateWatchCount(historyUserCount);
                    getScene().getDataManager().updateWatchCount(historyUserCount);
                } catch (JSONException e) {
                    OneLiveLogger.info("online exception");
                }
            } else if (type == 30001) {
                if (choppyHintHelper != null) {
                    choppyHintHelper.onStuckMessage();
                }
            }
        }
    }

    /*====================错误处理=======================*/
    public final void delayRetryStartAfterError(final int what) {
        // The counter is raised before the retry is posted, so allowRetry sees the new count on
        // the next error. After 100 ms the player is released and play restarts without refetching
        // dynamic config.
        OneLiveLogger.info(StringUtils4.concat("delayRetryStartAfterError, what=", String.valueOf(what), " retryCount = " + retryCount));
        retryCount++;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LivePlayerManager.getInstance().release(false);
                doHandPlay(false);
            }
        }, 100L);
    }

    /*====================视频播放状态监听=======================*/

    public class LiveVideoStatusListener extends PlaybackStatusListener {
        /**
         * False until the first onStart. The first call only sets it; later starts hide the cover
         * and loading view unless a clarity switch is in progress.
         */
        public boolean hasStarted;
        public LiveVideoStatusListener() {
        }


        @Override
        public void onStart(IMediaPlayer mp) {
            // Every status callback except onError's give-up branch clears the link-mic active
            // flag.
            setLinkMicStateFlag(false);
            OneLiveLogger.info("LivePlayer.onStart");

            // The watch_in event is sent only before the first start of this listener, when that
            // event is enabled.
            if (!hasStarted&& LiveFeatures.isWatchInEventEnabled() ) {
                IHolmesWorker holmesWorker = LivePlayerManager.getInstance().getPlayHolmes();
                if (holmesWorker != null) {
                    holmesWorker.onEvent("play_flow", "watch_in", null);
                }
            }
            if ( halfPlayerView != null ) {
                halfPlayerView.setStatusVisibility(true);
            }

            if ( hasStarted && !clarityChanging ) {
                OneLiveLogger.info("[BaseLivePlayer] ", "onStart, cover is GONE");
                loadingView.setVisibility(View.GONE);
                coverImageView.setVisibility(View.GONE);
            } else {
                hasStarted = true;
            }
            hideStatusViews();

            if ( LiveFeatures.isGroupPageStatisticEnabled() ) {
                GroupPageAbortStatistic.onPlayStart();
            }
        }

        @Override
        public void onPause(IMediaPlayer mp) {
            // A pause hides the half view's status area and loading view and shows the "not
            // watching" hint with the play button.
            setLinkMicStateFlag(false);
            OneLiveLogger.info("LivePlayer.onPause");
            if ( halfPlayerView != null ) {
                halfPlayerView.setStatusVisibility(false);
            }
            loadingView.setVisibility(View.GONE);
            showStatusHint(false);
        }


        /**
         * 主播退后台
         */
        public final void onAnchorLeave() {
            // Releases the player and shows the anchor-leave tip instead of the generic hint.
            OneLiveLogger.info("LivePlayer.onAnchorLeave");

            releasePlayer();

            if ( halfPlayerView != null ) {
                halfPlayerView.setStatusVisibility(false);
            }

            loadingView.setVisibility(View.GONE);
            showStatusHint(true);
        }

        @Override
        public void onEnd() {
            // The same teardown as onAnchorLeave, but with the generic "not watching" tip.
            setLinkMicStateFlag(false);
            OneLiveLogger.info("LivePlayer.onEnd");
            releasePlayer();

            if ( halfPlayerView != null ) {
                halfPlayerView.setStatusVisibility(false);
            }
            loadingView.setVisibility(View.GONE);
            showStatusHint(false);
        }

        /**
         * 缓冲
         */
        @Override
        public void onLoading() {
            setLinkMicStateFlag(false);
            OneLiveLogger.info("LivePlayer.onLoading");

            // Loading marks the player active. The spinner stays hidden while the state is 2, the
            // state shown with the paused title.
            setPlayerActive(true);
            if ( getState() != 2 ) {
                loadingView.setVisibility(View.VISIBLE);
            }
            hideStatusViews();
        }

        /**
         * 播放完成后重新播放
         * @param mp {@link IMediaPlayer}
         */
        @Override
        public void onCompletion(IMediaPlayer mp) {
            OneLiveLogger.info("LivePlayer.onCompletion");
            // A finished stream is restarted: the player is released and playback resumes without
            // refetching dynamic config.
            LivePlayerManager.getInstance().release(false);
            doHandPlay(false);

        }

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra, long param1, Object param2) {
            OneLiveLogger.debug(" what = " + what + " extra = " + extra);
            setLinkMicStateFlag(false);
            // Info 3 is handled as the first rendered frame: cover and spinner are hidden, all
            // retry counters and anchorBack are reset, and statistics, the manager state (1), the
            // video size and render start are reported.
            if (what == 3) {
                int width = LivePlayerManager.getInstance().getVideoKit().getVideoWidth();
                int height = LivePlayerManager.getInstance().getVideoKit().getVideoHeight();
                OneLiveLogger.info("[BaseLivePlayer] ", "onInfo cover is GONE");
                coverImageView.setVisibility( View.GONE );
                loadingView.setVisibility(View.GONE);
                retryCount = 0;
                errorRetryCount = 0;
                anchorBack = false;
                PlayerStatistics.onFirstFrame( LivePlayerManager.getInstance().getSession(), getState());
                LivePlayerManager.getInstance().updateState((byte) 1);
                LivePlayerManager.getInstance().report();
                LivePlayerManager.getInstance().getData().setVideoWidth(width);
                LivePlayerManager.getInstance().getData().setVideoHeight(height);
                LivePlayerManager.getInstance().publishEvent(Event.UI_VIDEO_SIZE_CHANGE, null);

                // 延迟取色并设置背景色
                if ( LiveFeatures.isBackgroundColorEnabled() ) {
                    // Any earlier color request is replaced so only the latest first frame
                    // triggers a sample.
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(4, LivePlayerManager.getInstance().getData().getBackgroundColorSeconds() * 1000L);
                }

                LivePlayerManager.getInstance().onRenderStart();

                if (choppyHintHelper != null) {
                    choppyHintHelper.onFirstFrame();
                }
            } else {
                // On info 702 the new video size is compared with the stored one before it is
                // overwritten. The size-change event fires only when it differs, for example after
                // switching from a 720p to a 1080p stream.
                if (what == 702) {
                    LivePlayerManager.getInstance().onBufferEnd();

                    int width = LivePlayerManager.getInstance().getVideoKit().getVideoWidth();
                    int height = LivePlayerManager.getInstance().getVideoKit().getVideoHeight();

                    LiveSettingState settingState = getScene().getDataManager().getPlayerData().getSettingState();
                    boolean isSame = width == settingState.getVideoWidth() && height == settingState.getVideoHeight();

                    LivePlayerManager.getInstance().getData().setVideoWidth(width);
                    LivePlayerManager.getInstance().getData().setVideoHeight(height);

                    //视频尺寸发生变化
                    if ( !isSame ) {
                        LivePlayerManager.getInstance().publishEvent(Event.UI_VIDEO_SIZE_CHANGE, null);
                    }
                    //清晰度切换完成提示
                    if (clarityChanging) {
                        // The clarity switch finishes here. The flag is cleared, the HD suggestion
                        // recomputed, and a toast names the new clarity label.
                        clarityChanging = false;
                        refreshChoppyHint();
                        UrlInfo curUrlInfo = getScene().getDataManager().getPlayerData().getCurrentUrlInfo();
                        ToastUtils2.showFormat(ResourceUtils.getString(StringResIds.dt_live_clarity_change_to), curUrlInfo.clarityLabel);
                    }
                    loadingView.setVisibility(View.GONE);

                    if (choppyHintHelper != null ) {
                        choppyHintHelper.onBufferingEnd();
                    }
                } else if (what == 701) {
                    // Info 701 starts buffering in the manager and the choppy-hint helper; the
                    // matching end is the 702 branch above.
                    LivePlayerManager.getInstance().onBuffering();
                    if (choppyHintHelper != null) {
                        choppyHintHelper.onBufferingStart();
                    }
                } else if (what == 10002) {
                    // Info 10002 sets the manager state to 2.
                    LivePlayerManager.getInstance().updateState((byte) 2);
                }
            }

            return super.onInfo(mp, what, extra, param1, param2);
        }

        /**
         * 返回true表示已安排重试
         * @param mp
         * @param what
         * @param extra
         * @return
         */
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            OneLiveLogger.info(StringUtils4.concat("video status onError, what=", String.valueOf(what)
                    , ", extra=", String.valueOf(extra))
                    , ", state = ", getState());

            // A retry is scheduled only with a valid activity, an allowed code and count, and a
            // network. Returning true tells the caller a retry is pending.
            if (ActivityUtils.isValid(activity) && allowRetry(what) && ActivityUtils.isNetworkAvailable(activity)) {
                delayRetryStartAfterError(what);
                return true;
            } else {
                // Giving up: the retry count and anchorBack are reset, link-mic is flagged active,
                // and the error is recorded and reported to the manager before any fallback is
                // tried.
                anchorBack = false;
                retryCount = 0;
                setLinkMicStateFlag(true);

                LivePlayerManager.getInstance().onPlayerError(String.valueOf(what));
                LivePlayerManager.getInstance().report();

                // The URL manager may switch to another source for this error; if it does, the
                // view state is left as is because playback continues there.
                if (videoPathManager.retryPlay(what, activity)) {
                    return false;
                }
                loadingView.setVisibility(View.GONE);

                // With the anchor-leave-ignore feature on and the state at 2, any error is shown
                // as the anchor leaving and the anchor state is re-published; no error statistics
                // or toast are produced.
                if ( LiveFeatures.isAnchorLeaveIgnoreEnabled() && getState() == 2 ) {
                    OneLiveLogger.info("anchor leave, but error: ", what, ", just ignore");
                    onAnchorLeave();
                    LivePlayerManager.getInstance().dispatchDataEvent( LiveDataType.LIVE_DATA_ANCHOR_STATE, liveStatusInfo);
                    return false;
                }

                // The error is silently ignored only when isAnchorLeaveIgnorable holds. In that
                // case just the cover and status area are updated below.
                boolean isAnchorLeave = isAnchorLeaveIgnorable(what);
                if ( !isAnchorLeave ) {
                    PlayerStatistics.onError(what, getState());
                    // -404 in state 2 shows the anchor-leave tip. Every other error shows the
                    // interrupted-and-retry tip and calls the onPlayInterrupted hook.
                    if (what == -404 && getState() == 2) {
                        ToastUtils2.showRes( StringResIds.dt_lv_anchor_leave_hint );
                    } else {
                        ToastUtils2.showRes( StringResIds.dt_live_interrupted_and_retry );
                        onPlayInterrupted();
                    }
                    onEnd();
                    boolean needReport = true;
                    // In a state other than 2 or 3, a -110 or -5 error up to three times triggers
                    // a player refresh (when that feature is on) instead of a report. Example:
                    // errorRetryCount 0, 1 and 2 refresh; the fourth such error reaches the report
                    // path and resets the count to 0.
                    if (getState() != 2 && getState() != 3 && (what == -110 || what == -5) && errorRetryCount < 3) {
                        if ( LiveFeatures.isNetworkRetryEnabled() ) {
                            LivePlayerManager.getInstance().refreshPlayer();
                        }
                        OneLiveLogger.info("LiveVideoStatusListener-onError: retry -110 or -5");
                        errorRetryCount++;
                        needReport = false;
                    }

                    if (needReport) {
                        errorRetryCount = 0;
                        // The detailed error report is sent only while the activity is resumed and
                        // the live is not in state 2 or 3.
                        if ( ActivityUtils.isResumed(activity) && getState() != 2 && getState() != 3 ) {
                            PlayerErrorReporter.report(String.valueOf(what),
                                    String.valueOf(extra),
                                    LivePlayerManager.getInstance().getData().getCurrentUrlInfo(),
                                    livePlayObject, liveId);
                        }
                    }

                }

                // The cover comes back so a stopped player does not leave a black frame.
                coverImageView.setVisibility(View.VISIBLE);
                if ( halfPlayerView != null ) {
                    halfPlayerView.setStatusVisibility(false);
                }

                return false;
            }
        }

        public final boolean isAnchorLeaveIgnorable(final int what) {
            // True only for a -110 error in state 2 while the play button is visible, meaning the
            // idle state is already showing.
            return getState() == 2 &&
                    what == -110 &&
                    isViewVisible(playTextView);
        }

        public final boolean isViewVisible(View view) {
            return view != null && view.getVisibility() == View.VISIBLE;
        }

        public final boolean allowRetry(final int what) {
            OneLiveLogger.info("allowRetry, what = ", what, ", isAnchorBack = ", anchorBack, ", mRetryCount = ", retryCount);
            // -404 can be retried while anchorBack is set and fewer than 5 retries were made
            // (counts 0 to 4, five tries). Listed codes allow retryCount up to 3 inclusive, so
            // four tries. Any other code is not retried.
            List<Integer> retryList = Arrays.asList(-103, -104, -400, -499, -500, -50009);
            if (what == -404 && anchorBack && retryCount < 5) {
                return true;
            }
            if (retryList.contains(what) && retryCount <= 3) {
                return true;
            }
            return false;
        }

    }


    /**
     * 设置当前的状态
     *
     * @param state 当前的状态
     * @param from 设置状态时的来源，用来排查线上bug
     */
    public boolean updateState(int state, String from) {
        // Returns false without a bound play object, or when the state is unchanged and a title
        // already exists; the first call with a state therefore always publishes. Otherwise the
        // title is picked by state, state 2 also restores the scene view and hides loading, and
        // the status is stored, published and dispatched.
        OneLiveLogger.info("[updateState] state = ", state, ", mLivePlayObject = ", livePlayObject, ", mState = ", getState(), ". from = ", from);
        if (livePlayObject == null) {
            return false;
        } else if (liveStatusInfo.title != null && getState() == state) {
            return false;
        } else {
            liveStatusInfo.state = state;
            liveStatusInfo.from = from;
            Context context = AppContextHolder.getInstance().getContext();
            // Any state outside 0 to 4 keeps this default living title.
            String title = context.getString(StringResIds.dt_lv_live_status_living);
            switch(state) {
                case 0:
                    title = context.getString(StringResIds.dt_lv_live_unstart);
                    break;
                case 1:
                    title = context.getString(StringResIds.dt_lv_live_status_living);
                    break;
                case 2:
                    showSceneView();
                    loadingView.setVisibility(View.GONE);
                    title = context.getString(StringResIds.dt_lv_live_pause);
                    break;
                case 3:
                    title = context.getString(StringResIds.dt_lv_live_ended);
                    break;
                case 4:
                    title = context.getString(StringResIds.dt_lv_live_status_living);
                    break;
                default:
                    break;
            }

            liveStatusInfo.title = title;
            if ( this.halfPlayerView != null ) {
                this.halfPlayerView.updateStatus(title);
            }

            LivePlayerManager.getInstance().getData().setLiveState(liveStatusInfo);
            LivePlayerManager.getInstance().publishEvent(Event.PM_LIVE_STATUS, liveStatusInfo);
            LivePlayerManager.getInstance().dispatchDataEvent( LiveDataType.LIVE_DATA_ANCHOR_STATE, liveStatusInfo);
            return true;
        }
    }


    /**
     * 检查播放条件，加载动态库后开始播放
     *
     * @param needDynamicConfig 是否需要动态配置的值
     */
    public final void doHandPlay(final boolean needDynamicConfig) {
        OneLiveLogger.info("BaseLivePlayer-doHandPlay");

        // Without a play object the idle views return and nothing plays.
        if (livePlayObject == null) {
            resetStatusView();
            return;
        }

        // When the oversea check is enabled, local status comes from OverseasChecker. Otherwise
        // the contact interface decides, and a config switch can replace that with
        // isContactVisible.
        boolean notLocal = false;
        if ( LiveFeatures.isPlayCheckEnabled() ) {
            if (LiveUtils.checkConfBeforeStartLive("doHandPlay")) {
                resetStatusView();
                return;
            }
        }

        if ( LiveFeatures.isOverseaCheckEnabled() ) {
            notLocal = !OverseasChecker.isLocal();
        } else {
            notLocal = !ContactInterface.getInstance().isLocalUser(activity, false, true);
            if ( ConfigSwitch.getBoolean(StringResIds.is_lite_oversea_by_mobile, false) ) {
                notLocal = !isContactVisible();
            }
        }

        // A live for which isLiveAbord holds is blocked for a user not counted as local: a
        // single-button dialog explains this and the idle views return.
        if ( livePlayObject.isLiveAbord() && ActivityUtils.isValid(activity) && notLocal ) {
            new ConfirmDialog.Builder(activity).setSingleButton().setTitleRes(StringResIds.dt_lv_for_local_only)
                    .setPositiveButtonRes(StringResIds.dt_common_i_know, null).show();
            resetStatusView();
            return;
        }

        // The native libraries load asynchronously; the callback does nothing if the activity is
        // gone by then.
        LivePlayerSoLoader.load(activity, new LivePlayerSoLoader.LoadCallback() {
            @Override
            public void onSuccess(Void aVoid) {
                if (!ActivityUtils.isValid(activity)) {
                    return;
                }
                // Starting to watch stops any anchor session and closes an open replay floating
                // window first.
                AnchorSessionHolder.getInstance().stop();

                if (ReplayManager.getInstance().isInSmallWindow()) {//如果当前是回放浮窗，停止
                    ReplayManager.getInstance().destroy();
                }
                tipsTextView.setVisibility( View.GONE );
                // initPlayer runs only when the player is not yet active; an active player just
                // gets the new URL.
                if ( !LivePlayerManager.getInstance().getData().getSettingState().isPlayerActive() ) {//播放器未激活时先初始化
                    initPlayer();
                }

                updateVideoPath( needDynamicConfig );
            }
        });
    }

    /**
     * 更换视频地址
     */
    public void updateVideoPath( boolean needDynamicConfig ) {
        OneLiveLogger.info("BaseLivePlayer-updateVideoPath");

        // The listener and the pending view switch are applied only when switchVideo reports that
        // it started a source.
        if ( videoPathManager.switchVideo(activity, needDynamicConfig) ) {
            initVideoListener();
            applyPendingSwitch();
        }
    }

    @Override
    public void showChoppyHint(int status) {
        // A scene view receives every hint status; without one the half view shows only status 2.
        if (sceneView != null) {
            sceneView.showChoppyHint(status);
        } else {
            if (halfPlayerView != null && status == 2) {
                halfPlayerView.showChoppyHint(status);
                OneLiveLogger.info("BaseLivePlayer-showChoppyHint: half");
            }
        }
    }


    @Override
    public void handleUserMute() {
        if ( sceneView != null ) {
            sceneView.handleUserMute();
        }
    }


    @Override
    public boolean useRts() {
        return videoPathManager.isRtsAvailable();
    }


    /**
     * 注册视频播放监听
     */
    public final void initVideoListener() {
        // One LiveVideoStatusListener per player; destroy removes it through
        // unregisterVideoListener.
        if (playerListener == null) {
            playerListener = new LiveVideoStatusListener();//视频播放监听对象
            LivePlayerManager.getInstance().addVideoStatusListener(playerListener);
        }
    }

    /**
     * 注册消息监听
     */
    public final void registerPowerMessageListener() {
        if ( powerMessageListener == null ) {
            powerMessageListener = new IDataChangedListener<PowerMessage>() {
                @Override
                public void onDataChanged(@NonNull PowerMessage message) {
                    // Messages for other lives are dropped by comparing the message topic with the
                    // bound play object's uuid. Nothing passes while no play object is bound.
                    if (message == null || livePlayObject == null
                            || !TextUtils.equals(message.topic, livePlayObject.uuid)) {
                        return;
                    }

                    onPowerMessage(message);
                }
            };
            DataChangeNotifier.INSTANCE.register(powerMessageListener);
        }
    }

    /*
     * 注册会话监听
     */
    public final void registerConversationListener() {
        if (conversationListener == null) {
            // DISBAND, KICKOUT and QUIT end the live at once. An end message instead schedules
            // handleLiveEnd after a random 2 to 7 seconds, unless one is already pending.
            conversationListener = new ConversationStatusListener() {
                @Override
                public void onConversationStatus(Conversation.ConversationStatus status) {
                    if ( status == null ) {
                        return;
                    }

                    OneLiveLogger.info(StringUtils4.concat("receiveConversationStatus, status=", String.valueOf(status)));
                    switch (status) {
                        case DISBAND:
                        case KICKOUT:
                        case QUIT: {
                            onLiveEnd();
                            break;
                        }
                        default:
                            break;
                    }
                }

                @Override
                public void onEndMessage(String action, com.alibaba.wukong.im.Message message) {
                    OneLiveLogger.info(StringUtils4.concat("receiveEndMessage, action=", action));
                    if ( !handler.hasMessages(1) ) {
                        // Example: a random value of 0.5 gives 0.5 * 5000 + 2000 = 4500 ms.
                        long delayMillis = (long) (Math.random() * 5000.0D + 2000.0D);
                        handler.sendEmptyMessageDelayed(1, delayMillis);
                    }
                    LiveUtils.showLiveStoppedTip(action);
                }
            };
            conversationListener.start();//开启会话监听
            // The listener is bound to the cid and play uuid known at registration, or to an empty
            // uuid when no play object exists yet.
            if (livePlayObject != null) {
                conversationListener.bind(liveId, livePlayObject.uuid);
            } else {
                conversationListener.bind(liveId, "");
            }
        }
    }

    /**
     * 注册前后台监听
     */
    public final void registerAppStateListener() {
        // The app-state listener is used only when background small view is enabled.
        if ( !LiveFeatures.isBackgroundSmallViewEnabled() ) {
            return;
        }
        if (appStateListener == null) {
            final LifecycleMonitor instance = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            appStateListener = new APPStateListener() {
                @Override
                public void onEnterBackground() {
                    // Going to background schedules message 2 after 250 ms, replacing any earlier
                    // one, when the enter params request an auto small view.
                    LiveEnterParams enterParams = LivePlayerManager.getInstance().getData().getEnterParams();
                    if (enterParams != null && enterParams.autoSmallView) {
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 250L);
                    }
                }

                @Override
                public void onEnterForeground() {
                    // Coming back within 250 ms cancels the pending small-view message. Playback
                    // resumes only if the foreground activity matches the recorded hash code and
                    // simple name.
                    if ( handler.hasMessages(2) ) {
                        handler.removeMessages(2);
                    }
                    Activity foregroundTopActivity = instance.getForegroundTopActivity();
                    int fgActivityHashCode = foregroundTopActivity != null ? foregroundTopActivity.hashCode() : 0;
                    String fgActivityName = foregroundTopActivity != null ? foregroundTopActivity.getClass().getSimpleName() : "";

                    if ( fgActivityHashCode == activityHashCode && TextUtils.equals(activityName, fgActivityName) ) {
                        resumePlayback();
                    }
                }
            };
            // Without a lifecycle monitor the listener object stays assigned but unregistered, so
            // later calls skip creating it.
            if ( instance == null ) {
                return;
            }
            instance.registerAppStateListener(appStateListener);
        }
    }

    /**
     * 注册页面生命周期监听
     */
    public final void registerLifecycleCallbacks() {
        if (activityLifecycleCallbacks == null) {
            activityLifecycleCallbacks = new ActivityLifecycleCallbacksCompatAdapter() {
                @Override
                public void onActivityPaused(Activity activity) {
                    // Only this player's activity pauses the scene view and disables rotation;
                    // other pages pausing are ignored.
                    super.onActivityPaused(activity);
                    if (activity == BaseLivePlayer.this.activity) {
                        if ( sceneView != null ) {
                            sceneView.onActivityPaused();
                        }
                        if ( screenRotationController != null ) {
                            screenRotationController.disable();
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Rotation is re-enabled when any activity resumes, not only this player's.
                    super.onActivityResumed(activity);
                    if ( screenRotationController != null ) {
                        screenRotationController.enable();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Starting this player's activity again resumes local playback and keeps an
                    // ongoing projection.
                    if (activity == BaseLivePlayer.this.activity) {
                        resumePlayback();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    LiveEnterParams enterParams = LivePlayerManager.getInstance().getData().getEnterParams();
                    // Stopping this player's activity schedules message 2 just as background does,
                    // when the enter params request an auto small view.
                    if (activity == BaseLivePlayer.this.activity && enterParams != null && enterParams.autoSmallView) {
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, 250L);
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // showSmallView decides whether the destroyed activity is the player's page.
                    showSmallView(activity);
                }
            };
            ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    /**
     * 页面回到前台后恢复播放
     */
    public final void resumePlayback() {
        // The manager's player is released and re-initialized, then syncProjection(true) refreshes
        // the projection state instead of stopping a cast.
        LivePlayerManager.getInstance().release(false);
        initPlayer();
        syncProjection(true);
    }

    /**
     * 离开页面时是否允许显示小窗
     *
     * @return 是否允许
     */
    public final boolean isLoggedInPlayback() {
        // True when the player is in small mode and the app is in foreground, or in small mode
        // with background small view enabled.
        LifecycleMonitor instance = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        boolean isPlayerSmallMode = LivePlayerManager.getInstance().isInSmall();
        if (isPlayerSmallMode && !instance.isBackground()) {
            return true;
        }
        return LiveFeatures.isBackgroundSmallViewEnabled() && isPlayerSmallMode;
    }

    /**
     * 停止播放
     */
    public final void stopPlayback() {
        // releasePlayer runs first, then the half view returns to half screen, the generic hint
        // shows and the external listener is told playback stopped.
        releasePlayer();

        if ( halfPlayerView != null ) {
            halfPlayerView.toHalfScreen(activity, rootView);
        }
        showStatusHint(false);
        loadingView.setVisibility(View.GONE);

        if ( liveStatusListener != null) {
            liveStatusListener.onStop();
        }
    }


    /**
     * 修改播放状态
     *
     * @param active
     */
    public final void setPlayerActive(boolean active) {
        // Writes only on change, matching setLinkMicStateFlag.
        if ( LivePlayerManager.getInstance().getData().getSettingState().isPlayerActive() != active ) {
            LivePlayerManager.getInstance().getData().setPlayerActive(active);
        }
    }

    /**
     * 更新直播间观看人数
     *
     * @param watchCount 直播人数
     */
    public final void updateWatchCount(int watchCount) {
        LivePlayerManager.getInstance().dispatchDataEvent(LiveDataType.LIVE_DATA_WATCH_COUNT, watchCount);
    }

    /**
     * 展示状态
     *
     * @param anchorLeave 是否有主播离开
     */
    public final void showStatusHint(boolean anchorLeave) {
        // No null checks: these views must come from initViews. The tip text depends on whether
        // the anchor left.
        tipsTextView.setVisibility(View.VISIBLE);
        tipsTextView.setText( anchorLeave ? StringResIds.dt_lv_anchor_leave_hint : StringResIds.dt_lv_not_watch_tips);
        playTextView.setVisibility(View.VISIBLE);
        projectionContainer.setVisibility(View.GONE);
    }

    /**
     * 播放地址更新后，执行待处理的视图切换
     */
    public void applyPendingSwitch() {
        // Runs after a new URL starts. A pending auto-full switch takes priority. A forecast
        // pending while the live is still a notice shows the forecast view and stays pending; once
        // the live is no longer a notice it is cleared and portrait is shown.
        if (autoFullPlayer) {
            autoFullPlayer = false;
            ILiveScene scene = getScene();
            if ( scene != null && scene.useNewFull() ) {
                trySwitchSceneViewType(LiveSceneViewType.FULL_NEW);
            } else {
                handler.sendEmptyMessage(3);
            }

        } else if ( forecastPending ) {
            if ( isNoticeLive() ) {
                this.hideStatusViews();
                trySwitchSceneViewType(LiveSceneViewType.TYPE_FORECAST);
            } else {
                forecastPending = false;
                trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
            }
        }
    }


    /**
     * 投屏开始
     *
     * @param client 投屏设备
     */
    public final void castStarted(Client client) {
        // The projecting flag and state event are published before the live check, so a cast of
        // another live is still marked. Only a cast of this live replaces local playback with the
        // projection panel and releases the player.
        getPlayerData().setProjecting(true);
        LivePlayerManager.getInstance().publishEvent(Event.DATA_PROJECTION_STATE_CHANGE, Boolean.TRUE);
        String clientName = client != null ? client.getName() : "";
        ProjectionInfo projectionInfo = LiveProjectionManager.getInstance().getCurrentProjectionInfo();
        if (projectionInfo != null && !TextUtils.isEmpty(projectionInfo.getLiveUuid())) {
            if (livePlayObject != null && !TextUtils.equals(livePlayObject.uuid, projectionInfo.getLiveUuid())) {
                OneLiveLogger.info("Projection start for a different live: " + clientName);
                return;
            }
        }
        showProjectionLayer();
        destroyVideoFrame();
        loadingView.setVisibility(View.GONE);
        LivePlayerManager.getInstance().release(false);
    }

    /**
     * 投屏结束，恢复本地播放
     */
    public final void castEnded() {
        // Casting ends for this live by re-adding the video view and calling handlePlay; a cast of
        // another live only clears the flag.
        getPlayerData().setProjecting(false);
        LivePlayerManager.getInstance().publishEvent(Event.DATA_PROJECTION_STATE_CHANGE, Boolean.FALSE);
        ProjectionInfo projectionInfo = LiveProjectionManager.getInstance().getCurrentProjectionInfo();
        if (projectionInfo != null && !TextUtils.isEmpty(projectionInfo.getLiveUuid())) {
            if (livePlayObject != null && !TextUtils.equals(livePlayObject.uuid, projectionInfo.getLiveUuid())) {
                OneLiveLogger.info("Projection end for a different live");
                return;
            }
        }
        loadingView.setVisibility(View.GONE);
        hideStatusViews();
        initVideoFrame();
        handlePlay();
    }


    /**
     * 根据设备和直播方向设置画面填充方式
     */
    public final void updateVideoFill() {
        // Phones fill the screen and tablets do not. Under the gray flag, a phone also gets
        // portrait full fill when the live's rotation is 0.
        boolean isTablet = ActivityStack.isTablet(activity);
        LivePlayerManager.getInstance().getData().setFillScreen(!isTablet);
        if (LiveFeatures.isLiveGrayOpen("enable_portrait_video_full_fill_android") && !isTablet) {
            LivePlayerManager.getInstance().getData().setPortraitFullFill(livePlayObject.liveRotation == 0);
        }
    }


    /**
     * 锁屏状态变化，半区联动
     * @param locked
     */
    @Override
    public void onScreenLockStateChanged(boolean locked) {
        // The half view follows lock changes only while HALF is the current type.
        if ( sceneView != null ) {
            sceneView.onScreenLockStateChanged(locked);
        }
        if ( halfPlayerView != null && sceneViewType == LiveSceneViewType.HALF ) {
            halfPlayerView.onScreenLockStateChanged(locked);
        }
    }

    @Override
    public void onStartPlay() {
        if (choppyHintHelper != null) {
            choppyHintHelper.onStartPlay();
        }
    }


    /**
     * The last URL info is treated as the highest clarity. The suggestion is enabled when more
     * than one clarity exists and the current URL is not that last one. Example: three URLs with
     * the first playing gives enabled; playing the third gives disabled.
     */
    public final void refreshChoppyHint() {
        if ( choppyHintHelper != null ) {
            if ( clarityChanging ) {
                choppyHintHelper.setHdSuggestEnabled(false);
                return;
            }

            ArrayList<UrlInfo> urlInfos = getUrlInfos();
            UrlInfo curUrlInfo = LivePlayerManager.getInstance().getData().getCurrentUrlInfo();

            boolean enableHdSuggest = false;
            if (urlInfos != null && urlInfos.size() > 1) {
                UrlInfo highestClarificationInfo = urlInfos.get(urlInfos.size() - 1);
                if (!TextUtils.equals(highestClarificationInfo.url, curUrlInfo.url)) {
                    enableHdSuggest = true;
                }
            }
            choppyHintHelper.setHdSuggestEnabled(enableHdSuggest);
        }
    }


    //全屏与半区切换
    public final void setSceneViewType(LiveSceneViewType viewType) {
        // Repeated types are ignored. A new type is published, the half view is notified, a scene
        // view of another type is destroyed, and the external listener gets 0 for HALF or 1
        // otherwise.
        if (sceneViewType == viewType) {
            return;
        }
        sceneViewType = viewType;

        LivePlayerManager.getInstance().publishEvent(Event.UI_SCENE_VIEW_CHANGED, viewType);
        if ( halfPlayerView != null ) {
            halfPlayerView.onSceneViewChanged(sceneViewType);
        }
        if ( sceneView != null ) {
            if ( sceneView.getType() != viewType ) {
                sceneView.destroy();
                sceneView = null;
            } else {
                sceneView.onSceneViewChanged(sceneViewType);
            }
        }
        if ( liveStatusListener != null ) {
            if ( viewType == LiveSceneViewType.HALF ) {
                liveStatusListener.onViewTypeChange(0);
            } else {
                liveStatusListener.onViewTypeChange(1);
            }
        }
    }

    @Override
    public boolean isOnFullScreenPlayer() {
        // Full screen means either the half view reports it is not on resume, or the scene view
        // reports itself as the full-screen player.
        return (halfPlayerView != null && !halfPlayerView.isOnResume()) || (sceneView != null && sceneView.isOnFullScreenPlayer());
    }

    @Override
    public void toggleWindowSecurity(boolean isEnable) {
        LiveUtils.setSecureFlag(activity, isEnable);
    }

    @Override
    public boolean isLiveEnded() {
        // False before refreshView has registered the conversation listener.
        return conversationListener != null && conversationListener.isEnded();
    }

    @Override
    public void onScreenFull(ViewParent viewParent) {
        contentParent = viewParent;
    }

    @Override
    public void initContentView(ViewGroup parent) {

    }

    @Override
    public boolean hasHalfView() {
        return false;
    }

    @Override
    public boolean needShowSmallViewOnExit() {
        return false;
    }

    @Override
    public boolean getScreenLocked() {
        return screenRotationController != null && screenRotationController.isScreenLocked();
    }

    @Override
    public void setScreenLocked(boolean lock) {
    }

    public final boolean isContactVisible() {
        // The contact check passes true as its last argument unless the is_local_for_tw_android
        // config is open.
        return ContactInterface.getInstance().isLocalUser(activity, false, !isLocalForTw() );
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void registerLiveStatusListener(LiveStatusListener listener) {
        liveStatusListener = listener;
    }

    @Override
    public void unregisterLiveStatusListener() {
        liveStatusListener = null;
    }

    public PlayerData getPlayerData() {
        // Depends on the manager's scene being set up; createView initializes it before the views
        // use it.
        return getScene().getDataManager().getPlayerData();
    }

    @Override
    public IVideoKit getVideoKit() {
        return videoKit;
    }

    @Override
    public ViewParent getParent() {
        return contentParent;
    }

    @Override
    public ArrayList<UrlInfo> getUrlInfos() {
        return videoPathManager.getUrlInfos();
    }

    public ILiveScene getScene() {
        return LivePlayerManager.getInstance().getScene();
    }

    /**
     * Reads the shared status record that updateState writes; the state codes are those handled in
     * updateState's switch.
     */
    public int getState() {
        return liveStatusInfo.state;
    }

    @Override
    public LiveSceneViewType getCurrentSceneViewType() {
        return sceneViewType;
    }

    @Override
    public void resetPlayView() {

    }

    public final boolean isLocalForTw() {
        return LiveFeatures.isConfigOpen("is_local_for_tw_android");
    }
}

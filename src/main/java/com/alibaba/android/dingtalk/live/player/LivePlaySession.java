/*
 * Drives one live-stream playback session for a viewer or an anchor. It owns the video kit player,
 * the float window (small view), link-mic objects, the end-of-live conversation listener,
 * push-message handling and app background and foreground hooks. Flags read once in the
 * constructor pick between the new and the legacy flows. In the new flow, playLiveV2 loads the
 * live config, doHandlePlay checks permission, locality and the player libraries, getLiveDetail
 * fetches detail, and selectUrlAndPlay runs release(false), prepareVideoPath and start.
 * End-of-live signals go through handler message 1 to handleLiveEndMsg and onLiveEndCleanup, and
 * doDestroy followed by onDestroy tears everything down.
 */
package com.alibaba.android.dingtalk.live.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.player.IPlayerController;
import com.alibaba.android.avbase.plugin.interaction.InteractionPlugin;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneFactory;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.avbase.state.ILiveStateListener;
import com.alibaba.android.avbase.state.LiveState;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.business.LiveSessionManagerV2;
import com.alibaba.android.dingtalk.live.business.holmes.AnchorHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.BaseHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.HolmesWorkerHolder;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.clip.IClipStateListener;
import com.alibaba.android.dingtalk.live.httpdns.HttpDnsParse;
import com.alibaba.android.dingtalk.live.idl.models.PlayerDeviceConfig;
import com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel;
import com.alibaba.android.dingtalk.live.idl.models.open.LiveRoomCardExtensionModel;
import com.alibaba.android.dingtalk.live.player.couting.LiveTimeStatistics;
import com.alibaba.android.dingtalk.live.player.listener.OnPeerIdChangedListener;
import com.alibaba.android.dingtalk.live.player.listener.VideoListeners;
import com.alibaba.android.dingtalk.live.player.play.LivePlayListener;
import com.alibaba.android.dingtalk.live.player.plugin.InterceptScenesManager;
import com.alibaba.android.dingtalk.live.player.scene.SceneViewController;
import com.alibaba.android.dingtalk.live.player.statistics.AudienceAbortStatistic;
import com.alibaba.android.dingtalk.live.player.statistics.BaseLiveAbortStatistic;
import com.alibaba.android.dingtalk.live.rpc.IntBoolValue;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.LogAdapter;
import com.alibaba.android.dingtalk.videokit.base.snapshot.IVideoSnapshotHelper;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.dingtalkbase.utils.ISupplyListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.taobao.anchor.PushInstance;
import com.taobao.dd.mediaplay.MediaPlayCenter;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.PublicLiveBarragePlugin;
import unnamed.LiveEnterParams;
import unnamed.CurrentUserProvider;
import unnamed.DDError;
import unnamed.ConversationBinder;
import unnamed.VideoKitConfig;
import unnamed.BaseLiveSession;
import unnamed.LinkMicManagerImpl;
import unnamed.AnchorSessionHolder;
import unnamed.ConversationStatusListener;
import unnamed.DataChangeNotifier;
import unnamed.InteractController;
import unnamed.FloatPlayerHolder;
import unnamed.LinkMicStrategyFactory;
import unnamed.LiveStateReset;
import unnamed.AnchorRelation;
import unnamed.LiveStateInfo;
import unnamed.AlternateWindowJumpStrategy;
import unnamed.PushEventCenter;
import unnamed.LiveSettingState;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveSceneFactory;
import unnamed.PermissionCallback;
import unnamed.LiveProjectionManager;
import unnamed.LiveErrorReporter;
import unnamed.InitParams;
import unnamed.DynamicSoLoader;
import unnamed.LiveSceneRegistry;
import unnamed.DefaultWindowJumpStrategy;
import unnamed.UrlInfo;
import unnamed.PlayPermissionResult;
import unnamed.LiveConfigLoader;
import unnamed.FloatWindowController;
import unnamed.StringResIds;
import unnamed.LinkMicInviteEvent;
import unnamed.GroupBarragePlugin;
import unnamed.LiveSceneImpl;
import unnamed.MuteUserInfo;
import unnamed.LivePlayerManager;
import unnamed.LiveModelConverter;
import unnamed.LiveDetailConverter;
import unnamed.SessionLogger;
import unnamed.AvBaseBridgeFactory;
import unnamed.BasicPlayerListeners;
import unnamed.PlayStatistics;
import unnamed.StringValidator;
import unnamed.HolmesArgsHelper;
import unnamed.NumberParser;
import unnamed.OneLiveLogger;
import unnamed.MainHandler3;
import unnamed.LiveTrackReporter;
import unnamed.PermissionUtils;
import unnamed.LiveColorRes;
import unnamed.LinkMicLivePlayer;
import unnamed.LiveUrlSelector;
import unnamed.ConfigSwitch;
import unnamed.LiveUtils;
import unnamed.ToastUtils2;
import unnamed.BufferConfig;
import unnamed.ProjectionState;
import unnamed.AppContextHolder;
import unnamed.AppStates;
import unnamed.LiveClipManager;
import unnamed.HolmesServerConfig;
import unnamed.LiveStateDispatcher;
import unnamed.ImLogger2;
import unnamed.ActivityStack;
import unnamed.OverseasChecker;
import unnamed.LiveConfig;
import unnamed.PraiseTracker;
import unnamed.StringUtils4;
import unnamed.DeviceSupport;
import unnamed.BackgroundPlayChecker;
import unnamed.LivePlayerSoLoader;
import unnamed.PlayerErrorReporter;
import unnamed.Ipv6DowngradeState;

public class LivePlaySession extends BaseLiveSession implements LogAdapter, IPlayerController, ISession, com.alibaba.android.avbase.session.ILivePlaySession, VideoChoppyHintHelper.IChoppyCallback, IClipStateListener {

    /**
     * Created once by initConversationListener and released and nulled by
     * releaseConversationListener during onDestroy.
     */
    public ConversationStatusListener conversationListener;
    public IVideoSnapshotHelper snapshotHelper;
    public APPStateListener appStateListener;
    @Nullable
    public ILinkMicManager linkMicManager;
    public ILiveSceneViewController sceneViewController;
    /**
     * Plain status code. isPlaying counts the value 2 as playing when the anchor playing check is
     * off, and setLiveInfoForLinkMic sets it to 3 when an invite arrives while the float window
     * shows.
     */
    public int linkMicStatus;
    public IClientLinkMicStrategy linkMicStrategy;
    /**
     * Second source for getCurrentActivity after the scene view controller. While it is set,
     * closing the notification or small view also pauses playback.
     */
    public ISession.IActivityProvider halfViewProvider;
    /**
     * True while the float window is up. showSmallView sets it; destroyFloatingWindow, doDestroy
     * and a failed addView clear it. While it is true, doDestroy(true) stops after the player
     * objects and keeps the rest alive.
     */
    public boolean smallViewShowing;
    /**
     * Makes subscribe and unsubscribe idempotent. The background and foreground message handling
     * only acts while it is true.
     */
    public boolean subscribed;
    public String peerUserId;
    /**
     * When true, showSmallView moves the video view into the float window even if nothing is
     * playing. showSmallView resets it to false each time it takes that branch.
     */
    public boolean keepVideoInView;
    /**
     * Read through getSetVideoPathDelayTime. In this class it is only ever reset to zero.
     */
    public long videoPathDelayTime;
    public InteractController interactController;
    public IPushEventListener<LinkMicInvitePushModel> linkMicInvitePushListener;
    /**
     * Conference id taken from the latest valid link-mic invite for the current user and passed to
     * liveSession.setLiveInfo.
     */
    public String confId;
    public IDataChangedListener<PowerMessage> powerMessageListener;
    /**
     * Latest delayed performance report posted on MainHandler3. It is removed before a new one is
     * posted and again in onDestroy, so at most one is pending.
     */
    public Runnable performanceReportTask;
    /**
     * Set at the very end of onDestroy. Asynchronous callbacks (detail results, conversation
     * binding, projection callback, doHandlePlay) check it and stop once the session is gone.
     */
    public boolean released;
    /**
     * Created lazily by getLivePlayer(true, ...), and destroyed and nulled by doDestroy.
     */
    public ILivePlayer livePlayer;
    public FloatWindowController floatWindowController;
    /**
     * Replaced with a fresh holder by every createFloatPlayer call, which runs from
     * releaseFloatingPlayer and updateLiveTitleAndNick.
     */
    public FloatPlayerHolder floatWindowPlayer;
    public ProjectionManager.Callback<Boolean> projectionCallback;
    public VideoChoppyHintHelper choppyHintHelper;
    public PushInstance pushInstance;
    public ILiveSession liveSession;
    /**
     * Created lazily by getVideoKit. release(true) destroys it and sets it to null, and most
     * methods check the field directly, so they do nothing until getVideoKit runs again.
     */
    public IVideoKit videoKit;
    // message 1 means the live has ended
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            if (!useNewPlayerFlow) {
                return;
            }
            if (message.what == 1) {
                handleLiveEndMsg();
            }
        }
    };
    public final PlayStatistics playbackMetrics = new PlayStatistics();
    /**
     * Registered as both action and data listener in the constructor and removed and destroyed in
     * onDestroy. getLiveState and the live-state listener methods all delegate to it.
     */
    public final LiveStateDispatcher liveStateDispatcher = new LiveStateDispatcher();
    @NonNull
    public final LiveUrlSelector urlSelector = new LiveUrlSelector();
    /**
     * Starts as a group barrage plugin. initScene swaps in a public-live plugin for public lives,
     * updateBarragePlugin releases the old one before replacing it, and onDestroy nulls it.
     */
    public IBarragePlugin barragePlugin = new GroupBarragePlugin();
    public final LiveConfigLoader liveConfigLoader = new LiveConfigLoader();
    /**
     * Tracks the background cut and re-enter requests for the message channel, so that requests
     * made while another is in flight are queued rather than sent at once. See
     * handlePmCutBackground, handleReEnterRoom and their callbacks.
     */
    public PmCutBackState pmCutBackState = PmCutBackState.IDLE;
    /**
     * A HashSet, so registering the same listener twice keeps one entry, and notification order is
     * unspecified.
     */
    public final Set<OnPeerIdChangedListener> peerIdListeners = new HashSet<>();
    public final SessionLogger logger = new SessionLogger("LivePlaySession");
    /**
     * This and the following flags are read once per session. Switching a feature later does not
     * change a session that already exists.
     */
    public final boolean enableAudienceChoppy = LiveFeatures.isAudienceChoppyEnabled();
    public final boolean isLegacyMode;
    public final boolean enableUrlInfoUpdate;
    public final boolean useNewLiveFlow;
    public final boolean useNewPlayerFlow;
    public final boolean useAnchorPlayingCheck;
    public final boolean enableActivePluginOpt;
    public final boolean enableLiveDestroyEvent;
    /**
     * Started in the constructor, then released and nulled in doDestroy, so every later use checks
     * for null first.
     */
    public AudienceAbortStatistic audienceAbortStatistic;
    public final BasicPlayerListeners videoStatusMonitor;
    public final LiveTimeStatistics liveTimeStatistics;
    public final VideoListeners videoListeners;
    public final ILiveSceneFactory sceneFactory;
    public PlayHolmesWorker playHolmesWorker;
    public HolmesWorkerHolder holmesWorkerHolder;

    /**
     * Everything wired here lives until onDestroy. The scene factory registration, the dispatcher
     * listeners and the app-state listener are all undone there.
     */
    public LivePlaySession() {
        this.isLegacyMode = LiveFeatures.isLegacyMode();
        this.enableUrlInfoUpdate = LiveFeatures.isUrlInfoUpdateEnabled();
        this.useNewLiveFlow = AppStates.useNewLiveFlow();
        this.useNewPlayerFlow = AppStates.useNewPlayerFlow();
        this.useAnchorPlayingCheck = LiveFeatures.useAnchorPlayingCheck();
        this.enableActivePluginOpt = LiveFeatures.isFeatureEnabled("enable_get_active_plugin_opt_android");
        this.enableLiveDestroyEvent = AppStates.enableLiveDestroyEvent();
        boolean enableSmallViewOpt = LiveFeatures.enableSmallViewOpt();
        // The small-view optimisation flag is copied into the shared player data so other
        // components read the same value this session used.
        getData().setEnableSmallViewOpt(enableSmallViewOpt);
        AudienceAbortStatistic statistic = new AudienceAbortStatistic(new AudienceAbortStatistic.PlayerDataProvider() {
            @Override
            public PlayerData getPlayerData() {
                return LivePlaySession.this.getData();
            }
        });
        this.audienceAbortStatistic = statistic;
        // Starts before any playback, so it can also record aborts that happen before the first
        // frame.
        statistic.start();
        this.videoStatusMonitor = new BasicPlayerListeners();
        LiveTimeStatistics timeStatistics = new LiveTimeStatistics(new LiveTimeStatistics.InfoCallback() {
            @Override
            public String getCid() {
                return LivePlaySession.this.getData().getCid();
            }

            @Override
            public String getClipId() {
                // These callbacks return fixed values for every live session: no clip id, type 1
                // and zero watch progress. Only the conversation id, live type and uuid come from
                // the data.
                return null;
            }

            @Override
            public int getLiveTypeValue() {
                return LivePlaySession.this.getData().getLiveType().value();
            }

            @Override
            public String getLiveUuid() {
                return LivePlaySession.this.getData().getLiveUuid();
            }

            @Override
            public int getType() {
                return 1;
            }

            @Override
            public long getWatchProgressMs() {
                return 0L;
            }
        });
        this.liveTimeStatistics = timeStatistics;
        // Statistics, holmes worker and abort statistic all receive video status events through
        // videoStatusMonitor, the same fan-out that addVideoStatusListener exposes.
        addVideoStatusListener(timeStatistics);
        this.videoListeners = new VideoListeners(this, getData().isAnchor());
        this.sceneFactory = new ILiveSceneFactory() {
            @Override
            public ILiveScene createScene() {
                return new LiveSceneImpl();
            }
        };
        // Registers this session's factory for group lives; onDestroy unregisters the same
        // instance, which is why the factory is kept in a field.
        LiveSceneRegistry.register(LiveType.GROUP_LIVE, this.sceneFactory);
        addLiveActionListener(this.liveStateDispatcher);
        addDataListener(this.liveStateDispatcher);
        // The play worker is created only when the feature is on, so playHolmesWorker may stay
        // null. Every use of it in this class checks for null.
        if (LiveFeatures.enablePlayHolmes()) {
            PlayHolmesWorker create = PlayHolmesWorker.create("1", new PlayHolmesWorker.LiveUuidCallback() {
                @Override
                public String getUuid() {
                    return LivePlaySession.this.getData().getLiveUuid();
                }
            });
            this.playHolmesWorker = create;
            addVideoStatusListener(create);
        }
        // The shared live holmes holder is skipped in legacy mode even when the feature is
        // enabled.
        if (LiveFeatures.enableLiveHolmes() && !this.isLegacyMode) {
            this.holmesWorkerHolder = new HolmesWorkerHolder(IHolmesWorker.Instances.get());
        }
        addVideoStatusListener(this.audienceAbortStatistic);
        // Only the new player flow gets a LivePlayListener. The legacy flow relies on ILivePlayer
        // instead.
        if (this.useNewPlayerFlow) {
            addVideoStatusListener(new LivePlayListener(this));
        }
        // Both registrations happen once here and are undone in doDestroy and onDestroy.
        initPowerMessageListener();
        registerAppStateWatcher();
        OneLiveLogger.log("LivePlaySession-LivePlaySession enableSmallViewOpt = ", enableSmallViewOpt);
    }

    /**
     * Creates the listener at most once per session. It must be started before setConversation,
     * and it binds to the conversation id and live uuid current at call time, so initData calls it
     * only after the play object is stored.
     */
    public final void initConversationListener() {
        if (this.conversationListener == null) {
            ConversationStatusListener conversationStatusListener = new ConversationStatusListener() {
                @Override
                public void onConversationStatus(Conversation.ConversationStatus conversationStatus) {
                    if (conversationStatus == null) {
                        return;
                    }
                    OneLiveLogger.log(StringUtils4.concat("receiveConversationStatus, status=", String.valueOf(conversationStatus)));
                    // Disband, kick-out and quit end the session at once without waiting for the
                    // end delay; other statuses are ignored.
                    switch (conversationStatus) {
                        case DISBAND:
                        case KICKOUT:
                        case QUIT:
                            onLiveEndCleanup();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onEndMessage(String action, com.alibaba.wukong.im.Message message) {
                    OneLiveLogger.log(StringUtils4.concat("receiveEndMessage, action=", action));
                    // With the destroy-event feature, action "4" goes through
                    // onReceiveLiveEndMessage, which may wait for the stream to drain, and any
                    // other action ends right away. Without the feature, one delayed end message
                    // is queued.
                    if (enableLiveDestroyEvent) {
                        if (TextUtils.equals(action, "4")) {
                            LivePlaySession.this.onReceiveLiveEndMessage();
                        } else {
                            LivePlaySession.this.handleLiveEnd();
                        }
                    } else if (!handler.hasMessages(1)) {
                        // Random delay between 2000 and 7000 ms; for example, a random value of
                        // 0.5 gives 4500 ms. A message already pending is kept, so repeated end
                        // messages do not push the end back.
                        long delay = (long) (Math.random() * 5000.0 + 2000.0);
                        handler.sendEmptyMessageDelayed(1, delay);
                    }
                    LiveUtils.showLiveStoppedTip(action);
                }
            };
            this.conversationListener = conversationStatusListener;
            conversationStatusListener.start();
            this.conversationListener.setConversation(getData().getCid(), getData().getLiveUuid());
        }
    }

    public final void releaseConversationListener() {
        ConversationStatusListener conversationStatusListener = this.conversationListener;
        if (conversationStatusListener != null) {
            conversationStatusListener.release();
            this.conversationListener = null;
        }
    }

    /**
     * Prefers the scene view controller's activity, then the half view's, else null. Callers such
     * as handleGetLiveDetailError and tryShowSmallView must handle null.
     */
    public final Activity getCurrentActivity() {
        ILiveSceneViewController iLiveSceneViewController = this.sceneViewController;
        if (iLiveSceneViewController != null) {
            return iLiveSceneViewController.getActivity();
        }
        ISession.IActivityProvider iActivityProvider = this.halfViewProvider;
        if (iActivityProvider != null) {
            return iActivityProvider.getActivity();
        }
        return null;
    }

    /**
     * Background cuts are allowed only when a scene exists, no float window is showing, and the
     * live settings forbid background play. In the other cases the message channel keeps running
     * in the background.
     */
    public final boolean supportInteractCutBackground() {
        return this.scene != null && !isInSmall() && !getData().getLiveSettings().isBackgroundAllowed();
    }

    /**
     * Receives link-mic events from LinkMicManagerImpl, added in initLinkMicManager. On success
     * the pulled stream stops and is hidden; on end it restarts and is shown again.
     */
    public class LinkMicCallbackImpl implements ILinkMicManager.LinkMicCallback {

        public LinkMicCallbackImpl() {
        }

        @Override
        public void onInvite() {
            // From the float window the page is reopened at full size. In the new flow, if no page
            // exists one is opened, and a half-screen page is switched to portrait. The legacy
            // flow forwards the invite to the player.
            if (smallViewShowing) {
                backToLargeView();
            } else if (useNewPlayerFlow) {
                if (sceneViewController == null) {
                    LiveNavigator.openLiveSession(ActivityStack.getTopActivity(), LivePlaySession.this.getData().getCreateLiveInfo());
                }
                // The controller is read again after the open call. If opening did not set it yet,
                // no switch happens here.
                if (sceneViewController != null && sceneViewController.getCurrentSceneViewType() == LiveSceneViewType.HALF) {
                    sceneViewController.trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
                }
            } else if (livePlayer != null) {
                livePlayer.onLinkMicInvite();
            }
        }

        @Override
        public void onLinkMicSuccess() {
            IVideoKit videoKit = LivePlaySession.this.getVideoKit();
            if (videoKit.isPlaying()) {
                OneLiveLogger.log("LivePlaySession-", "release videoView");
                // release(false) stops playback but keeps the kit, so onLinkMicEnd can call start
                // again on the same instance.
                LivePlaySession.this.release(false);
            }
            if (videoKit.getMediaRenderView() != null) {
                videoKit.getMediaRenderView().setVisibility(View.GONE);
            }
            // The status 2 here goes to the LivePlayerManager singleton, not to this session's
            // linkMicStatus field.
            LivePlayerManager.getInstance().setLinkMicStatus(2);
            LivePlaySession.this.getData().setLinkMicActive(true);
        }

        @Override
        public void onLinkMicEnd() {
            IVideoKit videoKit = LivePlaySession.this.getVideoKit();
            // Playback restarts only if the kit is not already playing, so repeated end callbacks
            // do not restart the stream twice.
            if (!videoKit.isPlaying()) {
                OneLiveLogger.log("LivePlaySession-", "endLinkMic, start play");
                LivePlaySession.this.start();
            }
            if (videoKit.getMediaRenderView() != null) {
                videoKit.getMediaRenderView().setVisibility(View.VISIBLE);
            }
            LivePlaySession.this.getData().setLinkMicActive(false);
        }

        @Override
        public void onBeautyChange(boolean enabled) {
            LivePlaySession.this.getData().setBeautyEnabled(enabled);
        }
    }

    @Override
    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
        getData().setPeerUserId(this.peerUserId);
        notifyPeerIdChanged(peerUserId);
    }

    /**
     * Iterates the set directly. A listener must not register or unregister listeners from inside
     * onPeerIdChanged.
     */
    public final void notifyPeerIdChanged(String peerUserId) {
        for (OnPeerIdChangedListener onPeerIdChangedListener : this.peerIdListeners) {
            onPeerIdChangedListener.onPeerIdChanged(peerUserId);
        }
    }

    @Override
    public String getPeerUserId() {
        return this.peerUserId;
    }

    @Override
    public void registerOnPeerIdChangedListener(OnPeerIdChangedListener onPeerIdChangedListener) {
        // Null listeners are ignored. Adding one that is already present changes nothing.
        if (onPeerIdChangedListener != null) {
            this.peerIdListeners.add(onPeerIdChangedListener);
        }
    }

    @Override
    public void unregisterOnPeerIdChangedListener(OnPeerIdChangedListener onPeerIdChangedListener) {
        this.peerIdListeners.remove(onPeerIdChangedListener);
    }

    @Override
    public ILivePlayer getLivePlayer(boolean create, boolean isMcs, boolean isClassroom) {
        if (this.useNewPlayerFlow) {
            LiveErrorReporter.report("LivePlaySession-getLivePlayer");
        }
        // Classroom takes precedence over mcs. A player is created only when create is true and none
        // exists; otherwise the current one, possibly null, is returned.
        if (isClassroom) {
            if (create && this.livePlayer == null) {
                this.livePlayer = new LinkMicLivePlayer();
                OneLiveLogger.log("[classroom] create LivePlayer2");
            }
        } else if (isMcs) {
            if (create && this.livePlayer == null) {
                this.livePlayer = new LinkMicLivePlayer();
                // The invite push is registered only for mcs lives not entered from mcs, and only
                // when the player is first created.
                if (!getData().isFromMcs()) {
                    registerLinkMicInvitePush();
                }
                ActivityStack.markMcsPlayer();
                OneLiveLogger.log("[mcs] create LivePlayer2");
            }
        } else if (create && this.livePlayer == null) {
            this.livePlayer = new LinkMicLivePlayer();
            OneLiveLogger.log("create LivePlayer2");
        }
        return this.livePlayer;
    }

    @Override
    public ILivePlayer getLivePlayer(boolean create) {
        // Chooses the branch from the current data flags. For example, a classroom live with the
        // mcs flag also set takes the classroom branch.
        return getLivePlayer(create, getData().isMcsLive(), getData().isClassroom());
    }

    @Override
    public void subscribe() {
        if (this.subscribed) {
            OneLiveLogger.log("LivePlaySession.subscribed");
            return;
        }
        this.subscribed = true;
        enterRoom(false, null);
        OneLiveLogger.log("LivePlaySession.subscribe");
        LiveTrackReporter.track("Live_GroupPlay");
    }

    @Override
    public void unsubscribe() {
        // Leaves the room only when subscribed. The flag is cleared even if there is no scene.
        if (this.subscribed) {
            this.subscribed = false;
            ILiveScene iLiveScene = this.scene;
            if (iLiveScene != null) {
                iLiveScene.leaveRoom();
            }
            OneLiveLogger.log("LivePlaySession.unsubscribe");
            LiveTrackReporter.track("Live_GroupPlayOver");
        }
    }

    /**
     * Without a scene nothing happens and the callback is never invoked. resubscribePm's state
     * change then does not run either.
     */
    public final void enterRoom(boolean isReEnter, com.alibaba.wukong.Callback<Boolean> callback) {
        if (this.scene != null) {
            OneLiveLogger.log("LivePlaySession-", "LivePlaySession.enterRoom, isReEnter: ", isReEnter);
            this.scene.enterRoom(isReEnter, callback);
        }
    }

    @Override
    public void registerLiveStatusListener(LiveStatusListener liveStatusListener) {
        // Only the legacy flow forwards status listeners to the player. The new flow ignores them.
        if (!this.useNewPlayerFlow) {
            ILivePlayer iLivePlayer = this.livePlayer;
            if (iLivePlayer != null) {
                iLivePlayer.registerLiveStatusListener(liveStatusListener);
            }
        }
    }

    @Override
    public void setVideoPath(Activity activity, String playUrl, boolean refreshDetail) {
        prepareVideoPath(playUrl, refreshDetail);
    }

    /**
     * Returns early when the raw url equals the stored path or when no kit exists yet; getVideoKit
     * must have run first. Otherwise it subscribes, optionally refreshes detail, sets the
     * formatted url on the kit, and stores the raw url so the next comparison uses raw urls.
     */
    public final void prepareVideoPath(String playUrl, boolean refreshDetail) {
        if (TextUtils.equals(getData().getVideoPath(), playUrl)) {
            OneLiveLogger.log("LivePlaySession.same path");
            return;
        }
        if (this.videoKit == null) {
            OneLiveLogger.log("LivePlaySession videoKit null");
            return;
        }
        DynamicSoLoader.setPlaying(true);
        subscribe();
        // Detail is refreshed with no callback, so only the shared data and events see the result.
        if (refreshDetail) {
            getLiveDetail(null);
        }
        applyPlayUrl(HttpDnsParse.formatUrl(playUrl));
        getData().setVideoPath(playUrl);
        this.videoListeners.onVideoPathSet();
        this.videoStatusMonitor.register();
    }

    /**
     * An empty url reaches neither the kit nor the holmes worker; it is only logged and reported
     * as error 6005.
     */
    public final void applyPlayUrl(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            this.videoKit.setVideoPath(playUrl);
            if (this.playHolmesWorker != null) {
                if (!this.isLegacyMode) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("event", "launch_player");
                    paramsMap.put("feed_id", getData().getLiveUuid());
                    paramsMap.put("url", playUrl);
                    paramsMap.put("sub_biz", LiveUtils.getLiveTypeName(getLiveType().value()));
                    this.playHolmesWorker.onEvent("play_flow", "launch_player", paramsMap);
                    // The start time saved here is read back by release to compute how long the
                    // player ran.
                    this.playHolmesWorker.putExtraParams("play_flow", "player_start_time", String.valueOf(ActivityUtils.now()));
                }
                this.playHolmesWorker.reportPerformanceEvent(0);
            }
            try {
                // The url is encrypted before logging, and newlines are replaced so the value fits
                // on one log line. A failure is logged and does not stop playback, since the path
                // was already set.
                String encrypt = DingTalkUtils.encrypt(playUrl);
                if (!TextUtils.isEmpty(encrypt)) {
                    OneLiveLogger.log("playUrl = ", encrypt.replaceAll("\n", "[[return]]"));
                }
            } catch (Throwable th) {
                OneLiveLogger.log("[setVideoPath] error: ", Log.getStackTraceString(th));
            }
        } else {
            OneLiveLogger.log("playUrl = empty");
            PlayerErrorReporter.report(6005, "playUrl empty");
        }
    }

    @Override
    public void refreshViewForce() {
        OneLiveLogger.log("LivePlaySession-refreshViewForce");
        ILivePlayer iLivePlayer = this.livePlayer;
        if (iLivePlayer != null) {
            iLivePlayer.refreshViewForce();
        }
    }

    @Override
    public void refreshPlayer() {
        OneLiveLogger.log("LivePlaySession-refreshPlayer");
        IVideoKit iVideoKit = this.videoKit;
        if (iVideoKit != null) {
            iVideoKit.release();
            OneLiveLogger.log("LivePlaySession-refreshPlayer: start");
            start();
            ToastUtils2.show(StringResIds.dt_live_try_fix_refreshed);
        }
    }

    @Override
    public void unregisterLiveStatusListener() {
        if (!this.useNewPlayerFlow) {
            ILivePlayer iLivePlayer = this.livePlayer;
            if (iLivePlayer != null) {
                iLivePlayer.unregisterLiveStatusListener();
            }
        }
    }

    @Override
    public IPlayerController getPlayerController() {
        return this;
    }

    @Override
    public void setLiveSession(ILiveSession iLiveSession) {
        this.logger.record("setLiveSession");
        this.liveSession = iLiveSession;
    }

    @Override
    public void getLiveSession(ISupplyListener<ILiveSession> iSupplyListener) {
        if (iSupplyListener == null) {
            return;
        }
        this.logger.record("getLiveSession");
        getLiveSessionSync(iSupplyListener);
    }

    @Override
    public void getLiveSessionSync(final ISupplyListener<ILiveSession> iSupplyListener) {
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final LiveEngine instance = LiveEngine.getInstance();
                ILiveSession session = instance.getSession();
                if (session != null) {
                    liveSession = session;
                    iSupplyListener.onGetResult(session);
                    return;
                }
                // type 3 and enabled=false are the creation parameters used for the client side of
                // a link-mic session.
                InitParams initParams = new InitParams();
                initParams.type = 3;
                initParams.enabled = false;
                initParams.uid = String.valueOf(LivePlaySession.this.getData().getAnchorId());
                instance.createSession(new DDCallback<ILiveSession>() {
                    @Override
                    public void onSuccess(ILiveSession iLiveSession) {
                        liveSession = iLiveSession;
                        instance.bindSession(iLiveSession, null);
                        iSupplyListener.onGetResult(iLiveSession);
                    }

                    @Override
                    public void onFail(DDError dDError) {
                        OneLiveLogger.log("[mcs] client prepare livession failed: ", dDError.getReason());
                    }
                }, initParams);
            }
        });
    }

    @Override
    public boolean doDestroy(boolean isCheckSmall) {
        OneLiveLogger.log("LivePlaySession-doDestroy: isCheckSmall = ", isCheckSmall);
        ILivePlayer iLivePlayer = this.livePlayer;
        if (iLivePlayer != null) {
            iLivePlayer.destroy();
            this.livePlayer = null;
        }
        PushInstance instance = this.pushInstance;
        if (instance != null) {
            // Whatever J does, the instance is dropped afterwards, so getPushInstanceOrNull
            // creates a new one on next use.
            instance.J();
            this.pushInstance = null;
        }
        IPushEventListener<LinkMicInvitePushModel> pushListener = this.linkMicInvitePushListener;
        if (pushListener != null) {
            PushEventCenter.instance.unregister(pushListener);
            this.linkMicInvitePushListener = null;
        }
        if (isCheckSmall && this.smallViewShowing) {
            return false;
        }
        BaseLiveAbortStatistic baseLiveAbortStatistic = this.audienceAbortStatistic;
        if (baseLiveAbortStatistic != null) {
            baseLiveAbortStatistic.release();
            this.audienceAbortStatistic = null;
        }
        this.smallViewShowing = false;
        unsubscribe();
        // release(true) destroys and nulls the kit, so any later start needs getVideoKit to build
        // a new one.
        release(true);
        this.videoStatusMonitor.unregister();
        this.videoListeners.removeAllListeners();
        LiveConfigs.reset();
        LiveStateReset.reset();
        this.videoListeners.abandonAudioFocus();
        IBarragePlugin plugin = this.barragePlugin;
        if (plugin != null) {
            plugin.release();
        }
        IDataChangedListener<PowerMessage> messageListener = this.powerMessageListener;
        if (messageListener != null) {
            DataChangeNotifier.instance.unregister(messageListener);
            this.powerMessageListener = null;
        }
        // Clears any pending live-end message, so a delayed end does not fire into a destroyed
        // session.
        this.handler.removeCallbacksAndMessages(null);
        stopTimerCheck(true);
        // Projection is stopped only on a full destroy, not when the float window is being kept.
        if (!isCheckSmall && LiveFeatures.enableProjectionCheck() && isProjection()) {
            OneLiveLogger.log("[projection][LivePlaySession.destroy]");
            LiveProjectionManager.getInstance().destroy();
        }
        onDestroy();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OneLiveLogger.log("LivePlaySession-onDestroy");
        DynamicSoLoader.setPlaying(false);
        if (this.enableLiveDestroyEvent) {
            publishEvent(Event.COMMON_LIVE_DESTROY, null);
        }
        ILiveScene iLiveScene = this.scene;
        if (iLiveScene != null) {
            iLiveScene.onDestroy();
            this.scene = null;
        }
        destroyFloatingWindow();
        // Unregisters the same factory instance registered in the constructor.
        LiveSceneRegistry.unregister(LiveType.GROUP_LIVE, this.sceneFactory);
        ActivityStack.reset();
        ILiveSession session = this.liveSession;
        if (session != null) {
            // Terminates the engine session obtained by getLiveSessionSync or set by
            // setLiveSession, and drops it.
            session.terminate();
            this.liveSession = null;
        }
        if (this.performanceReportTask != null) {
            MainHandler3.get().removeCallbacks(this.performanceReportTask);
        }
        PlayHolmesWorker worker = this.playHolmesWorker;
        if (worker != null) {
            // A watch_out event closes the play flow before the worker is released.
            worker.onEvent("play_flow", "watch_out", null);
            PlayHolmesWorker.release(this.playHolmesWorker);
            this.playHolmesWorker = null;
        }
        // The shared holmes instances are released only while the feature is on, matching the
        // constructor, which created the holder under the same switch.
        if (LiveFeatures.enableLiveHolmes()) {
            HolmesWorkerHolder holder = this.holmesWorkerHolder;
            if (holder != null) {
                holder.release();
                this.holmesWorkerHolder = null;
            }
            IHolmesWorker.Instances.release();
        }
        unregisterAppStateListener();
        removeLiveActionListener(this.liveStateDispatcher);
        removeDataListener(this.liveStateDispatcher);
        this.liveStateDispatcher.destroy();
        // The strategy is released before the manager. Both are no-ops when never created.
        destroyLinkMicStrategy();
        destroyLinkMicManager();
        VideoChoppyHintHelper videoChoppyHintHelper = this.choppyHintHelper;
        if (videoChoppyHintHelper != null) {
            videoChoppyHintHelper.release();
            this.choppyHintHelper = null;
        }
        releaseConversationListener();
        this.interactController = null;
        this.barragePlugin = null;
        this.peerUserId = null;
        // Set last, so asynchronous callbacks that arrive after this point bail out.
        this.released = true;
    }

    public final void destroyLinkMicManager() {
        ILinkMicManager iLinkMicManager = this.linkMicManager;
        if (iLinkMicManager != null) {
            iLinkMicManager.destroy();
            this.linkMicManager = null;
            OneLiveLogger.log("[mcs] ", "LivePlaySession-", "destroyLinkMicManager");
        }
    }

    public final void destroyLinkMicStrategy() {
        IClientLinkMicStrategy iClientLinkMicStrategy = this.linkMicStrategy;
        if (iClientLinkMicStrategy != null) {
            iClientLinkMicStrategy.release();
            this.linkMicStrategy = null;
            OneLiveLogger.log("[mcs] LivePlaySession-destroyLinkMicStrategy");
        }
    }

    /**
     * The field is not cleared, so a later registerAppStateWatcher call does not create or
     * register a new listener.
     */
    public final void unregisterAppStateListener() {
        if (this.appStateListener != null) {
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            if (lifecycleMonitor == null) {
                return;
            }
            lifecycleMonitor.unregisterAppStateListener(this.appStateListener);
        }
    }

    @Override
    public void showSmallView() {
        OneLiveLogger.log("LivePlaySession-", "showSmallView mIsInSmall = ", this.smallViewShowing);
        if (this.smallViewShowing) {
            return;
        }
        DynamicSoLoader.setFloatWindow(true);
        BaseLiveAbortStatistic baseLiveAbortStatistic = this.audienceAbortStatistic;
        if (baseLiveAbortStatistic != null) {
            baseLiveAbortStatistic.setInFloat(true);
        }
        this.smallViewShowing = true;
        initFloatWindowController();
        this.floatWindowController.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interact controller is released on click only when not projecting; in both
                // cases the page then reopens full size.
                if (!isProjection()) {
                    OneLiveLogger.log("LivePlaySession-onClick: FloatWindow");
                    releaseInteractController();
                } else {
                    OneLiveLogger.log("LivePlaySession-onClick: Projection");
                }
                if (LivePlaySession.this.getData().isAnchor()) {
                    LivePlaySession.this.back2Large();
                } else {
                    backToLargeView();
                }
            }
        });
        // The first branch only sets up the projection window. If the stream is not playing and
        // not projecting, the controller is not filled, but its view is still added below.
        if (!this.keepVideoInView && !isPlaying()) {
            if (isProjection()) {
                // The projection callback is created at most once until destroyFloatingWindow
                // clears it.
                if (this.projectionCallback == null) {
                    this.projectionCallback = new ProjectionManager.Callback<Boolean>() {
                        @Override
                        public void callback(final Boolean bool) {
                            MainHandler3.get().post(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or false result means projection stopped. The window
                                    // is rebuilt with keepVideoInView=true, so the next
                                    // showSmallView takes the branch that moves the video into the
                                    // window. The exception is a live that has already ended while
                                    // the float info feature is on.
                                    if (bool == null || !bool) {
                                        if (LiveFeatures.enableProjectionFloatInfo() && livePlayer != null && livePlayer.isLiveEnded()) {
                                            OneLiveLogger.log("live ended, projection failed delay");
                                            return;
                                        }
                                        LivePlaySession.this.destroyFloatingWindow();
                                        if (!released) {
                                            keepVideoInView = true;
                                            LivePlaySession.this.showSmallView();
                                        }
                                    }
                                }
                            });
                        }
                    };
                }
                if (LiveFeatures.abandonAudioFocusInSmall()) {
                    OneLiveLogger.log("LivePlaySession-showSmallView abandomAudioFocus");
                    this.videoListeners.abandonAudioFocus();
                }
                this.floatWindowController.showProjectionMode();
                if (LiveFeatures.enableProjectionFloatInfo()) {
                    this.floatWindowController.setConversation(getData().getCid(), getData().getLiveUuid());
                }
                this.floatWindowController.show();
                LiveProjectionManager.getInstance().registerCallback(this.projectionCallback);
                OneLiveLogger.log("LivePlaySession-Projection: FloatWindow");
            }
        } else {
            // Resets the flag so a later call decides again from the playing state.
            this.keepVideoInView = false;
            IVideoKit videoKit = getVideoKit();
            View view = videoKit.getView();
            ViewParent parent = view.getParent();
            // The kit view must leave its current parent before the float window can host it,
            // since a view has at most one parent.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            if (LiveFeatures.abandonAudioFocusInSmall()) {
                OneLiveLogger.log("LivePlaySession-showSmallView abandomAudioFocus");
                this.videoListeners.abandonAudioFocus();
            }
            this.floatWindowController.setConversation(getData().getCid(), getData().getLiveUuid());
            this.floatWindowController.setVideoKit(videoKit);
            this.floatWindowController.show();
            OneLiveLogger.log("LivePlaySession-showSmallView: FloatWindow");
        }
        Context context = AppContextHolder.getInstance().getContext();
        try {
            // "window" is the window service name. The float window goes through WindowManager so
            // it shows above other apps.
            ViewManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                windowManager.addView(this.floatWindowController.getView(), this.floatWindowController.getLayoutParams());
            }
        } catch (Throwable th) {
            OneLiveLogger.log(StringUtils4.concat("showSmallView FloatWindow error=", th.getMessage()));
            // If adding the window fails, the flag is cleared first, so the full destroy below
            // does not stop at the small-view check.
            this.smallViewShowing = false;
            doDestroy(false);
        }
        PlayHolmesWorker worker = this.playHolmesWorker;
        // The start event is sent only if the window was actually added.
        if (worker != null && this.smallViewShowing) {
            worker.onEvent("play_flow", "float_window_start", null);
        }
    }

    @Override
    public void playLive() {
        ILivePlayer player = getLivePlayer(true);
        if (player != null) {
            player.handlePlay();
        }
    }

    @Override
    public void release(boolean destroy) {
        OneLiveLogger.log(StringUtils4.concat("LivePlaySession.release, destroy=", String.valueOf(destroy)));
        if (this.videoKit != null) {
            PlayHolmesWorker worker = this.playHolmesWorker;
            if (worker != null) {
                worker.reportPerformanceEvent(3);
            }
            this.videoListeners.setPaused(false);
            this.videoKit.release(destroy);
            LiveTimeStatistics statistics = this.liveTimeStatistics;
            if (statistics != null) {
                statistics.release();
            }
            // Metrics are reported on every release, so each start and release pair produces one
            // report.
            report();
            if (!this.isLegacyMode) {
                BaseHolmesWorker holmesWorker = this.playHolmesWorker;
                if (holmesWorker != null) {
                    Map<String, String> traceBeginExtraParams = holmesWorker.getTraceBeginExtraParams("play_flow");
                    if (traceBeginExtraParams != null && traceBeginExtraParams.containsKey("player_start_time")) {
                        // Duration is now minus the stored start. For example, a start of 1000 and
                        // a now of 4000 give 3000; an unparsable start gives 0.
                        long duration = 0L;
                        String startTime = traceBeginExtraParams.get("player_start_time");
                        if (startTime != null) {
                            try {
                                long parseLong = Long.parseLong(startTime);
                                duration = ActivityUtils.now() - parseLong;
                            } catch (NumberFormatException unused) {
                            }
                        }
                        // The start key is removed, so a second release without a new launch
                        // reports no further stop event.
                        traceBeginExtraParams.remove("player_start_time");
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("event", "stop_player");
                        paramsMap.put("duration", String.valueOf(duration));
                        paramsMap.put("feed_id", getData().getLiveUuid());
                        paramsMap.put("success", "1");
                        this.playHolmesWorker.onEvent("play_flow", "stop_player", paramsMap);
                    }
                }
            }
            if (destroy) {
                this.videoKit.destroy();
                this.videoKit = null;
                PlayHolmesWorker playWorker = this.playHolmesWorker;
                if (playWorker != null) {
                    playWorker.reportPerformanceEvent(4);
                }
                // The media playing flag is cleared only when the kit is destroyed and the praise
                // switch is on.
                if (LiveFeatures.isSwitchOn("anchor_play_praise")) {
                    ContactInterface.getInterfaceImpl().setMediaPlaying("livePlay", false);
                }
            }
        }
    }

    @Override
    public void start() {
        if (LiveFeatures.enableProjectionCheck() && isProjection()) {
            OneLiveLogger.log("[projection][LivePlaySession.start] failed: isprojection");
            return;
        }
        if (this.enableUrlInfoUpdate && isCanNotPlayingWhenBackgroud() && BackgroundPlayChecker.isInBackground()) {
            OneLiveLogger.log("LivePlaySession-", "not allowed play on background");
            return;
        }
        OneLiveLogger.log("LivePlaySession.start");
        // Listeners are prepared even when no kit exists, and the rest is skipped in that case.
        this.videoListeners.prepareListeners();
        if (this.videoKit != null) {
            this.videoListeners.setPaused(false);
            this.videoStatusMonitor.prepare();
            // Audio focus is requested unless the feature keeps the float window silent and the
            // window is showing.
            if (!LiveFeatures.abandonAudioFocusInSmall() || !isInSmall()) {
                OneLiveLogger.log("LivePlaySession-start requestAudioFocus");
                this.videoListeners.requestAudioFocus();
            }
            this.videoKit.setup();
            if (LiveFeatures.enableBufferAdjust()) {
                String bufferConfig = BufferConfig.getBufferConfig();
                boolean empty = TextUtils.isEmpty(bufferConfig);
                // Defaults are 750 video and 1350 audio. A config "500,1000" gives 500 and 1000.
                // "500" has one part, so the defaults stay. A part that fails to parse falls back
                // to its own default.
                long audioBuffer = 1350L;
                long videoBuffer = 750L;
                if (!empty) {
                    String[] split = bufferConfig.split(",");
                    if (split.length == 2) {
                        videoBuffer = NumberParser.parseLong(split[0], 750L);
                        audioBuffer = NumberParser.parseLong(split[1], 1350L);
                    }
                }
                OneLiveLogger.log("adjust live video buffer count = ", videoBuffer, ", audio buffer count = ", audioBuffer);
                // The video value goes to property 11016 and the audio value to 11017.
                this.videoKit.setPropertyLong(11016, videoBuffer);
                this.videoKit.setPropertyLong(11017, audioBuffer);
            }
            LiveUtils.setVideoStartBuffer(this.videoKit);
            this.videoKit.start();
            if (this.isLegacyMode) {
                PlayHolmesWorker worker = this.playHolmesWorker;
                if (worker != null) {
                    worker.setVideoPath(getData().getVideoPath());
                }
            }
            // Start and play times are marked after kit.start, so render cost is measured from
            // this point.
            this.playbackMetrics.markStartTime();
            this.playbackMetrics.markPlayTime();
            ILivePlayer iLivePlayer = this.livePlayer;
            if (iLivePlayer != null) {
                iLivePlayer.onStartPlay();
            }
        }
    }

    @Override
    public void stop() {
        OneLiveLogger.log("LivePlaySession.pause");
        if (this.videoKit != null) {
            this.videoListeners.setPaused(false);
            this.videoKit.pause();
        }
    }

    @Override
    public void pause() {
        OneLiveLogger.log("LivePlaySession.pause");
        // isPaused reports true while the kit's state equals 4.
        if (this.videoKit != null) {
            this.videoListeners.setPaused(false);
            this.videoKit.pause();
        }
    }

    @Override
    public boolean isPaused() {
        IVideoKit iVideoKit = this.videoKit;
        return iVideoKit != null && iVideoKit.getCurrentState() == 4;
    }

    @Override
    public void setIgnoreAudioFocusLossChangeOnce() {
        this.videoListeners.setIgnoreAudioFocusLossChangeOnce(true);
    }

    @Override
    public boolean isPlaying() {
        if (this.useAnchorPlayingCheck) {
            IVideoKit iVideoKit = this.videoKit;
            return (iVideoKit != null && iVideoKit.isPlaying()) || getData().isFans();
        }
        IVideoKit kit = this.videoKit;
        return (kit != null && kit.isPlaying()) || this.linkMicStatus == 2;
    }

    @Override
    public void takeVideoSnapShot(@NonNull Activity activity) {
        if (this.snapshotHelper == null) {
            this.snapshotHelper = VideoKitInterface.getInterface().getSnapshotHelper();
        }
        LiveUtils.takeScreenshot(activity, this.videoKit, this.snapshotHelper);
        PraiseTracker.track("ScreenShot");
    }

    @Override
    public void stopTimerCheck(boolean flush) {
        LiveTimeStatistics statistics = this.liveTimeStatistics;
        if (statistics != null) {
            statistics.stopTimer(flush);
        }
    }

    @Override
    public void startTiming() {
        // Unlike stopTimerCheck, this does not check for null; the field is final and set in the
        // constructor.
        this.liveTimeStatistics.start();
    }

    @Override
    public boolean hasHalfView() {
        return this.halfViewProvider != null;
    }

    @Override
    public void setHalfView(@Nullable ISession.IActivityProvider iActivityProvider) {
        this.halfViewProvider = iActivityProvider;
    }

    @Override
    @Nullable
    public ILiveScene getScene() {
        return this.scene;
    }

    @Override
    public boolean hasLivePlayer() {
        return this.livePlayer != null;
    }

    @Override
    @NonNull
    public IVideoKit getVideoKit() {
        if (this.videoKit == null) {
            this.videoKit = VideoKitInterface.getInterface().createVideoKitByName(AppContextHolder.getInstance().getContext(), "dingtalk_live");
            initVideoKitConfig();
            this.videoStatusMonitor.setVideoKit(this.videoKit);
            this.videoStatusMonitor.register();
        }
        return this.videoKit;
    }

    @Override
    public boolean onUrlInfoChanged(@NonNull Activity activity, @NonNull UrlInfo urlInfo) {
        UrlInfo currentUrlInfo = getData().getUrlInfo();
        // The same url only refreshes the stored info, and only when the update feature is on; no
        // replay happens.
        if (currentUrlInfo != null && TextUtils.equals(currentUrlInfo.url, urlInfo.url)) {
            if (this.enableUrlInfoUpdate) {
                getData().setUrlInfo(urlInfo);
            }
            return false;
        }
        getData().setUrlInfo(urlInfo);
        // Setting urlInfoChanged makes updateAudienceChoppyEnable disable the choppy hint for this
        // switch.
        getData().getLiveSettings().urlInfoChanged = true;
        updateAudienceChoppyEnable();
        // The new flow re-resolves and replays through selectUrlAndPlay; the legacy flow asks the
        // url selector to switch videos.
        if (this.useNewLiveFlow) {
            selectUrlAndPlay();
        } else {
            updateVideoPath(activity, false);
        }
        return true;
    }

    /**
     * Defaults are set first; ConfigBinder then applies the profile and may override them. The kit
     * is set up only if the field is already set, which getVideoKit ensures before calling.
     */
    public final void initVideoKitConfig() {
        VideoKitConfig videoKitConfig = new VideoKitConfig("dingtalk_lv");
        videoKitConfig.bizName = "dingtalk_live";
        videoKitConfig.decodeType = 2;
        videoKitConfig.renderType = 0;
        videoKitConfig.cacheType = 3;
        videoKitConfig.liveUuid = getData().getLiveUuid();
        videoKitConfig.backgroundPlay = false;
        videoKitConfig.autoRetry = true;
        ConfigBinder.applyConfig(videoKitConfig, getData().getConfigProfile());
        IVideoKit iVideoKit = this.videoKit;
        if (iVideoKit != null) {
            iVideoKit.initConfig(videoKitConfig);
            this.videoKit.setTimeout(15000000L);
            this.videoKit.setLogAdapter(this);
            // The kit's own audio focus handling is turned off, so audio focus goes only through
            // videoListeners.
            this.videoKit.disableRequestAudioFocus();
            this.videoKit.setPropertyFloat(21009, 1.2F);
            IVideoKit kit = this.videoKit;
            // The background colour can be set only on the MediaPlayCenter kernel; other kernels
            // keep their default.
            if (kit instanceof MediaPlayCenter) {
                ((MediaPlayCenter) kit).setBackgroundColor(ResourceUtils.getColor(LiveColorRes.live_player_bg));
            }
        }
    }

    @Override
    @Nullable
    public ILinkMicManager getLinkMicManager() {
        return this.linkMicManager;
    }

    @Override
    public boolean isGroupLive() {
        return LiveType.GROUP_LIVE == getLiveType();
    }

    @Override
    public boolean isPublicLive() {
        return LiveType.PUBLIC_LIVE == getLiveType();
    }

    @Override
    public boolean isClassroomLive() {
        return LiveType.CLASS_ROOM == getLiveType();
    }

    @Override
    public LiveState getLiveState() {
        return this.liveStateDispatcher.getState();
    }

    @Override
    public void addLiveStateListener(ILiveStateListener iLiveStateListener) {
        this.liveStateDispatcher.addListener(iLiveStateListener);
    }

    @Override
    public void removeLiveStateListener(ILiveStateListener iLiveStateListener) {
        this.liveStateDispatcher.removeListener(iLiveStateListener);
    }

    @Override
    public void addVideoStatusListener(IVideoStatusListener iVideoStatusListener) {
        this.videoStatusMonitor.registerStatusListener(iVideoStatusListener);
    }

    @Override
    public void removeVideoStatusListener(IVideoStatusListener iVideoStatusListener) {
        this.videoStatusMonitor.unregisterStatusListener(iVideoStatusListener);
    }

    @Override
    public boolean isCanNotPlayingWhenBackgroud() {
        boolean allowInSmall = LiveFeatures.enableBackgroundPlayInSmall();
        boolean isInSmall = isInSmall();
        return (!allowInSmall || !isInSmall) && !getData().getLiveSettings().isBackgroundAllowed();
    }

    @Override
    public boolean isInSmall() {
        return this.smallViewShowing;
    }

    @Override
    public int getCurrentState() {
        IVideoKit iVideoKit = this.videoKit;
        if (iVideoKit != null) {
            return iVideoKit.getCurrentState();
        }
        return 0;
    }

    @Override
    public IHolmesWorker getPlayHolmes() {
        return this.playHolmesWorker;
    }

    @Override
    public int getLinkMicStatus() {
        return this.linkMicStatus;
    }

    @Override
    public void setLinkMicStatus(int status) {
        this.linkMicStatus = status;
    }

    @Override
    @NonNull
    public LiveUrlSelector getUrlSelector() {
        return this.urlSelector;
    }

    @Override
    public LiveUrlSelector getLiveUrlSelector() {
        return this.urlSelector;
    }

    public final void createFloatPlayer() {
        // Each call replaces the holder, so any earlier holder is no longer reachable from this
        // session.
        this.floatWindowPlayer = new FloatPlayerHolder();
    }

    @Override
    public void onNotificationOrSmallViewClose() {
        OneLiveLogger.log("LivePlaySession-", "onNotificationOrSmallViewClose");
        releaseFloatingPlayer();
        destroyFloatingWindow();
        if (this.halfViewProvider != null) {
            pause();
        }
        ILiveSceneViewController iLiveSceneViewController = this.sceneViewController;
        if (iLiveSceneViewController != null) {
            iLiveSceneViewController.onLiveEnd();
        }
        LivePlayerManager.getInstance().destroy(false);
    }

    public final void releaseFloatingPlayer() {
        // A new holder is made first, so the null check after it cannot succeed; release then runs
        // on that holder.
        createFloatPlayer();
        FloatPlayerHolder floatPlayerHolder = this.floatWindowPlayer;
        if (floatPlayerHolder == null) {
            return;
        }
        floatPlayerHolder.release(Doraemon.getContext());
    }

    /**
     * Needs a scene; without one nothing is initialised. With the active-plugin optimisation off,
     * the interaction plugin is also given the uuid here.
     */
    public final void initInteractController(String liveUuid) {
        if (this.scene != null) {
            OneLiveLogger.log("Interact: init controller, LivePlaySession");
            this.interactController = this.scene.getPlugin(InteractController.class);
            if (!this.enableActivePluginOpt) {
                InteractionPlugin interactionPlugin = this.scene.getPlugin(InteractionPlugin.class);
                if (interactionPlugin != null) {
                    interactionPlugin.init(liveUuid);
                }
            }
        }
    }

    public final void initFloatWindowController() {
        // Created and started once. It is also registered with videoListeners, so the window sees
        // video events while it exists.
        if (this.floatWindowController == null) {
            FloatWindowController controller = new FloatWindowController();
            this.floatWindowController = controller;
            controller.start();
            this.videoListeners.addFloatWindowListener(this.floatWindowController);
            OneLiveLogger.log("LivePlaySession-initFloatWindowController: ");
        }
    }

    /**
     * Registers at most once with the shared notifier. Messages for other lives are dropped by the
     * topic check, and unknown types are ignored.
     */
    public final void initPowerMessageListener() {
        if (this.powerMessageListener != null) {
            return;
        }
        this.powerMessageListener = new IDataChangedListener<PowerMessage>() {
            @Override
            public void onDataChanged(@NonNull PowerMessage powerMessage) {
                if (!TextUtils.equals(powerMessage.topic, LivePlaySession.this.getData().getLiveUuid())) {
                    return;
                }
                int type = powerMessage.type;
                // Type 20021 carries an interaction setting, and only its watermark flag is
                // applied here.
                if (type == 20021) {
                    LiveInteractionSettingObject interactionSetting = LiveModelConverter.toInteractionSetting(powerMessage.data);
                    if (interactionSetting != null) {
                        LivePlaySession.this.enableWaterMask(interactionSetting.enableWaterMask);
                    }
                } else if (type == 20051) {
                    // Type 20051 is a mute update. It is applied, published and handled only when
                    // the muted uid is the current user and the feature is on.
                    if (AppStates.enableMuteUser()) {
                        MuteUserInfo parse = MuteUserInfo.parse(new String(powerMessage.data, Charset.defaultCharset()));
                        if (parse == null) {
                            OneLiveLogger.log("LivePlaySession-mute user: null");
                            return;
                        }
                        OneLiveLogger.log("LivePlaySession-mute user: ", parse.uid, "; muteStatus: ", parse.muteStatus);
                        if (parse.uid == CurrentUserProvider.getCurrentUid()) {
                            LivePlaySession.this.getData().setMuteStatus(parse.muteStatus);
                            LivePlaySession.this.publishEvent(Event.PM_BARRAGE_MUTE_USER, parse.muteStatus);
                            LivePlaySession.this.handleUserMute();
                        }
                    }
                } else if (type == 60001) {
                    // Type 60001 carries an anchor relation change. Malformed JSON is logged and
                    // no event is sent.
                    try {
                        AnchorRelation from = AnchorRelation.from(JSON.parseObject(new String(powerMessage.data, Charset.defaultCharset()), AnchorRelationStatusModel.class));
                        OneLiveLogger.log("LivePlaySession-", "ANCHOR_RELATION_CHANGE ", from);
                        LivePlaySession.this.publishEvent(Event.EXT_ANCHOR_RELATION_CHANGE, from);
                    } catch (JSONException e) {
                        OneLiveLogger.log("LivePlaySession-", "ANCHOR_RELATION_CHANGE parse json failed ", e.toString());
                    }
                } else if (type == 60000) {
                    // Type 60000 updates the room card extension, creating the custom extension
                    // object if the data has none.
                    try {
                        LiveRoomCardExtensionObject cardExtension = LiveModelConverter.toCardExtension(JSON.parseObject(new String(powerMessage.data, Charset.defaultCharset()), LiveRoomCardExtensionModel.class));
                        LiveRoomCustomExtensionObject customExtension = LivePlaySession.this.getData().getCustomExtension();
                        if (customExtension == null) {
                            customExtension = new LiveRoomCustomExtensionObject();
                            LivePlaySession.this.getData().setCustomExtension(customExtension);
                        }
                        customExtension.cardExtension = cardExtension;
                        LivePlaySession.this.publishEvent(Event.EXT_FLOAT_CARD_CHANGE, cardExtension);
                    } catch (JSONException e) {
                        OneLiveLogger.log("LivePlaySession-", "ROOM_CARD_EXTENSION_UPDATE parse json failed ", e.toString());
                    }
                }
            }
        };
        DataChangeNotifier.instance.register(this.powerMessageListener);
    }

    /**
     * The listener is created even when no lifecycle monitor exists. The field is then non-null,
     * so later calls neither create nor register another.
     */
    public final void registerAppStateWatcher() {
        if (this.appStateListener == null) {
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            this.appStateListener = new APPStateListener() {
                @Override
                public void onEnterBackground() {
                    OneLiveLogger.log("LivePlaySession-", "onEnterBackground");
                    DynamicSoLoader.setBackground(true);
                    // On entering the background the message channel may be cut. Anchors then get
                    // a small view if it is needed and allowed, or else the float player with the
                    // title and nick.
                    handlePmCutBackground();
                    if (LivePlaySession.this.getData().isAnchor()) {
                        if (LivePlaySession.this.needShowSmallviewOnEnterBackground()) {
                            LivePlaySession.this.showSmallView();
                        } else {
                            updateLiveTitleAndNick();
                        }
                    }
                }

                @Override
                public void onEnterForeground() {
                    OneLiveLogger.log("LivePlaySession-", "onEnterForeground");
                    // On entering the foreground the room is re-entered if needed, and anchors
                    // drop the float player and window shown on entering the background.
                    handleReEnterRoom();
                    DynamicSoLoader.setBackground(false);
                    if (LivePlaySession.this.getData().isAnchor()) {
                        releaseFloatingPlayer();
                        LivePlaySession.this.destroyFloatingWindow();
                    }
                }
            };
            if (lifecycleMonitor == null) {
                return;
            }
            lifecycleMonitor.registerAppStateListener(this.appStateListener);
        }
    }

    public final void backToLargeView() {
        // Uses the scene's jump strategy, or the default one when there is no scene or it has
        // none. Anchors also pass their create-live info so the full page can be rebuilt.
        String cid = getData().getCid();
        ILiveScene iLiveScene = this.scene;
        IFloatWindowBack2LargeViewStrategy iFloatWindowBack2LargeViewStrategy;
        if (iLiveScene != null) {
            iFloatWindowBack2LargeViewStrategy = iLiveScene.getWindowJumpStrategy();
        } else {
            iFloatWindowBack2LargeViewStrategy = null;
        }
        if (iFloatWindowBack2LargeViewStrategy == null) {
            iFloatWindowBack2LargeViewStrategy = new DefaultWindowJumpStrategy();
        }
        if (getData().isAnchor()) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("intent_extra_create_live_info", getData().getCreateLiveInfo());
            iFloatWindowBack2LargeViewStrategy.back2LargeView(cid, getData().getSourceUrl(), extraMap);
        } else {
            iFloatWindowBack2LargeViewStrategy.back2LargeView(cid, getData().getSourceUrl(), null);
        }
        // If the float window is still showing, the whole session is torn down with
        // doDestroy(false); otherwise only the window is removed.
        ConversationStatusListener controller = this.floatWindowController;
        if (controller != null && controller.isShowing()) {
            doDestroy(false);
        } else {
            destroyFloatingWindow();
        }
    }

    public final void updateLiveTitleAndNick() {
        // The float player shows the live title and the anchor's nick. The nick is empty when the
        // profile lookup fails or returns null, and nothing shows without a play object.
        createFloatPlayer();
        if (this.floatWindowPlayer == null) {
            return;
        }
        final LivePlayObject livePlayObject = getData().getLivePlayObject();
        if (livePlayObject != null) {
            ContactInterface.getInterfaceImpl().getUserProfile(livePlayObject.anchor, new ApiEventListener<UserProfileObject>() {
                @Override
                public void onDataReceived(UserProfileObject userProfileObject) {
                    floatWindowPlayer.show(getCurrentActivity(), livePlayObject.title, userProfileObject == null ? "" : userProfileObject.nick);
                }

                @Override
                public void onException(String code, String reason) {
                    floatWindowPlayer.show(getCurrentActivity(), livePlayObject.title, "");
                }

                @Override
                public void onProgress(Object obj, int i) {
                }
            });
        }
    }

    public final void toSmallViewIfNeeded(Activity activity, boolean force) {
        // checkAlertWindowPermission returns false only on unsupported devices. force shows the
        // window even when needShowSmallView says no.
        if (!checkAlertWindowPermission(activity, true) && (needShowSmallView(activity, false) || force)) {
            // keepVideoInView takes the force value, so a forced window moves the video view even
            // when nothing is playing.
            this.keepVideoInView = force;
            showSmallView();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onFloatWindowClick(final Activity activity, final boolean force) {
        if (this.useNewPlayerFlow) {
            ILinkMicManager manager = this.linkMicManager;
            if (manager != null && manager.isLinkMicOn()) {
                this.linkMicManager.tryCloseLinkMicWithWarning(new SimpleCallBack<Object>() {
                    @Override
                    public void onFail(Object obj) {
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        toSmallViewIfNeeded(activity, force);
                    }
                });
                return;
            }
        }
        toSmallViewIfNeeded(activity, force);
    }

    /**
     * Returns true when the permission request was started; the window then shows asynchronously
     * on grant, and only if still needed. On unsupported devices it returns false at once.
     */
    public final boolean checkAlertWindowPermission(final Activity activity, final boolean finishActivity) {
        OneLiveLogger.log("LivePlaySession-", "checkAlertWindowPermission finishActivity = ", finishActivity);
        final boolean isAnchor = getData().isAnchor();
        if (isAnchor) {
            // Anchors mark the permission dialog as showing. The mark is cleared only on the grant
            // path when the window is shown, and needShowSmallViewOnExit reads it.
            ProjectionState.setDialogShowing(true);
        }
        if (DeviceSupport.isSupportedDevice()) {
            PermissionUtils.requestPermissions(activity, 0, new String[]{"android.permission.SYSTEM_ALERT_WINDOW"}, new PermissionCallback() {
                @Override
                public void grant() {
                    if (LivePlaySession.this.needShowSmallView(activity, false)) {
                        LivePlaySession.this.showSmallView();
                        if (activity != null && finishActivity) {
                            activity.finish();
                        }
                        if (isAnchor) {
                            ProjectionState.setDialogShowing(false);
                        }
                    }
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                    ToastUtils2.show(StringResIds.dt_live_float_window_permission_background_tips);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * True when the overlay permission is held. It is also true when the switch is on and the
     * device is not a supported one, since the and-part binds before the or.
     */
    public final boolean hasAlertWindowPermission() {
        return PermissionUtils.hasPermission(Doraemon.getContext(), "android.permission.SYSTEM_ALERT_WINDOW")
                || LiveFeatures.isSwitchOn("has_admin_perm_below_23_android") && !DeviceSupport.isSupportedDevice();
    }

    @Override
    public boolean needShowSmallView(Activity activity, boolean needCheckPermission) {
        // In the legacy flow playing also requires the player's activity to equal the given one.
        // For example, a null activity with a player that has an activity gives false.
        OneLiveLogger.log("LivePlaySession.toSmall, mIsInSmall=", this.smallViewShowing, ", isPlaying=", isPlaying(), "needCheckPermission = ", needCheckPermission);
        boolean projection = isProjection();
        boolean playing;
        if (this.useNewPlayerFlow) {
            playing = isPlaying();
        } else if (isPlaying()) {
            ILivePlayer iLivePlayer = this.livePlayer;
            playing = iLivePlayer != null && activity == iLivePlayer.getActivity();
        } else {
            playing = false;
        }
        // Another float window always wins; no small view is offered while one exists.
        if (VideoKitInterface.getInterface().hasOtherFloatWindow()) {
            return false;
        }
        // Anchors skip the permission check. Audiences need permission only when
        // needCheckPermission is true. For example, an audience member who is projecting, not in
        // small view, with needCheckPermission true and no permission gets false.
        if (getData().isAnchor()) {
            return !(this.smallViewShowing || !projection && !playing);
        }
        return !(this.smallViewShowing || !projection && !playing || needCheckPermission && !hasAlertWindowPermission());
    }

    @Override
    public boolean needShowSmallviewOnEnterBackground() {
        return needShowSmallView(null, false) && hasAlertWindowPermission() && ProjectionState.enableSmallViewOnBackground();
    }

    @Override
    public void trySwitchSceneView(LiveSceneViewType liveSceneViewType) {
        // The base class switches first, then a player that is also a view controller switches
        // too.
        super.trySwitchSceneView(liveSceneViewType);
        ILivePlayer iLivePlayer = this.livePlayer;
        if (iLivePlayer instanceof ILiveSceneViewController) {
            ((ILiveSceneViewController) iLivePlayer).trySwitchSceneViewType(liveSceneViewType);
        }
    }

    @Override
    public void initSceneViewController(@NonNull Activity activity) {
        if (this.sceneViewController != null) {
            OneLiveLogger.log("LivePlaySession-", "initSceneViewController sceneViewController already inited");
            LiveErrorReporter.report("LivePlaySession-initSceneViewController");
        }
        this.sceneViewController = new SceneViewController(this, activity);
    }

    @Override
    public void releaseSceneViewController() {
        this.sceneViewController = null;
    }

    @Override
    @Nullable
    public ILiveSceneViewController getSceneViewController() {
        return this.sceneViewController;
    }

    @Override
    public void updateState(byte state) {
        this.playbackMetrics.updateState(state);
    }

    @Override
    public void handleUserMute() {
        ILivePlayer iLivePlayer = this.livePlayer;
        if (iLivePlayer != null) {
            iLivePlayer.handleUserMute();
        }
        ILiveSceneViewController iLiveSceneViewController = this.sceneViewController;
        if (iLiveSceneViewController != null) {
            iLiveSceneViewController.handleUserMute();
        }
    }

    @Override
    public void updateAudienceChoppyEnable() {
        if (this.choppyHintHelper != null) {
            if (!getData().getLiveSettings().urlInfoChanged && (!this.enableAudienceChoppy || getData().getLiveSettings().getLiveStateInfo().status == 1)) {
                ArrayList<UrlInfo> urlList = this.urlSelector.getUrlInfos();
                UrlInfo urlInfo = LivePlayerManager.getInstance().getData().getUrlInfo();
                boolean enabled = urlList != null && urlList.size() > 1 && !TextUtils.equals(urlList.get(urlList.size() - 1).url, urlInfo.url);
                this.choppyHintHelper.setEnabled(enabled);
            } else {
                this.choppyHintHelper.setEnabled(false);
            }
        }
    }

    @Override
    public void updateLiveState(int state, String from) {
        String text;
        OneLiveLogger.log("[updateState] state = ", state, ", from = ", from);
        LiveStateInfo liveStateInfo = getData().getLiveSettings().getLiveStateInfo();
        liveStateInfo.status = state;
        liveStateInfo.from = from;
        Context context = AppContextHolder.getInstance().getContext();
        int dt_lv_live_status_living = StringResIds.dt_lv_live_status_living;
        String livingText = context.getString(dt_lv_live_status_living);
        switch (state) {
            case 0:
                if (this.useNewLiveFlow) {
                    text = context.getString(StringResIds.dt_lv_live_unstart);
                    break;
                }
                text = livingText;
                break;
            case 1:
                text = context.getString(dt_lv_live_status_living);
                break;
            case 2:
                text = context.getString(StringResIds.dt_lv_live_pause);
                break;
            case 3:
                text = context.getString(StringResIds.dt_lv_live_ended);
                break;
            case 4:
                livingText = context.getString(dt_lv_live_status_living);
                // State 4 in the foreground starts playback when the live is not a notice (new
                // flow) and is ended or not playing; in the background it only sets the label.
                if ((!this.useNewLiveFlow || !isNoticeLive()) && (getData().getLiveSettings().isEnded() || !isPlaying())) {
                    if (BackgroundPlayChecker.isInBackground()) {
                        text = livingText;
                        break;
                    } else {
                        OneLiveLogger.log("LivePlaySession-", "updateLiveState start play");
                        playLiveV2(ActivityStack.getTopActivity(), null);
                    }
                }
                text = livingText;
                break;
            default:
                text = livingText;
                break;
        }
        liveStateInfo.text = text;
        LivePlayerManager.getInstance().getData().setLiveStateInfo(liveStateInfo);
        LivePlayerManager.getInstance().publishEvent(Event.PM_LIVE_STATUS, liveStateInfo);
        LivePlayerManager.getInstance().dispatchDataEvent(LiveDataType.LIVE_DATA_ANCHOR_STATE, liveStateInfo);
        if (this.enableAudienceChoppy) {
            updateAudienceChoppyEnable();
        }
    }

    @Override
    public void onReceiveLiveEndMessage() {
        OneLiveLogger.log("LivePlaySession-", "onReceiveLiveEndMessage");
        getData().setLiveEndReceived(true);
        if (getData().getLiveSettings().isEnded() || getData().getLiveSettings().isStopped()) {
            handleLiveEnd();
            return;
        }
        if (!this.handler.hasMessages(1)) {
            long waitTime = getData().getWaitTime();
            long delay = waitTime <= 0L ? 14000L : waitTime;
            this.handler.sendEmptyMessageDelayed(1, delay);
        }
    }

    @Override
    public void handleLiveEnd() {
        // Any pending delayed end is replaced by an immediate one, so several end signals collapse
        // into a single handleLiveEndMsg.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessage(1);
    }

    /**
     * Runs from handler message 1. An active clip defers the destroy until onClipStateChange
     * reports state 0. If not in the float window, the detail page opens on the top activity. Then
     * state 3 is published and the session is cleaned up.
     */
    public final void handleLiveEndMsg() {
        OneLiveLogger.log("LivePlaySession-", "handleLiveEndMsg");
        this.handler.removeMessages(1);
        if (isClipActive()) {
            LiveClipManager clipManager = LiveClipManager.instance;
            if (clipManager.isClipping()) {
                OneLiveLogger.log("LivePlaySession-", "receive live end msg, but during clip, destroy live later");
                clipManager.deferDestroy(this);
                return;
            }
        }
        if (!isInSmall()) {
            OneLiveLogger.log("LivePlaySession-", "handleLiveEndMsg, not in small");
            Activity topActivity = ActivityStack.getTopActivity();
            if (ActivityUtils.isActivityAlive(topActivity)) {
                LiveNavigator.openLiveDetail(topActivity, getData().getCid(), getData().getLiveUuid(), getData().getAnchorId(), null);
            }
        }
        updateLiveState(3, "end");
        onLiveEndCleanup();
    }

    @Override
    public void onClickReport() {
        this.playbackMetrics.onClick();
    }

    @Override
    public void onBuffering() {
        // The buffering flag in settings is kept only with the destroy-event feature; metrics
        // record the buffering either way.
        if (this.enableLiveDestroyEvent) {
            getData().getLiveSettings().setBuffering(true);
        }
        this.playbackMetrics.onBuffering();
    }

    @Override
    public void onBufferEnd() {
        if (this.enableLiveDestroyEvent) {
            getData().getLiveSettings().setBuffering(false);
        }
        this.playbackMetrics.onBufferEnd();
    }

    public final void releaseInteractController() {
        if (this.interactController != null) {
            OneLiveLogger.log("Interact: release controller present");
            this.interactController.release();
        }
    }

    /**
     * Legacy play path: the url selector picks and switches the video itself.
     */
    public final void updateVideoPath(Activity activity, boolean forceStart) {
        OneLiveLogger.log("LivePlaySession-", "updateVideoPath");
        this.urlSelector.switchVideo(activity, forceStart);
    }

    @Override
    public void getLiveDetail(@Nullable final com.alibaba.wukong.Callback<LiveDetailObject> callback) {
        OneLiveLogger.log("LivePlaySession-", "getLiveDetail");
        String liveUuid = getData().getLiveUuid();
        if (TextUtils.isEmpty(liveUuid)) {
            OneLiveLogger.log("[updateThumb] uuid is empty");
            return;
        }
        // The new flow expects status 0 here and sets 1 while the request runs.
        // updateDataFromLiveDetail sets 2 and errors reset 0, so getLiveDetailAndStartPlay does
        // nothing while a request is pending.
        if (this.useNewLiveFlow && getData().getLiveStatus() != 0) {
            LiveErrorReporter.report("LivePlaySession-getLiveDetail-wrongstate");
        }
        if (this.useNewLiveFlow) {
            getData().setLiveState(1);
        } else {
            initInteractController(liveUuid);
        }
        this.scene.requestLiveDetail(new com.alibaba.wukong.Callback<LiveDetailObject>() {
            @Override
            public void onSuccess(LiveDetailObject liveDetailObject) {
                AvBaseBridgeFactory.reportScene("scene_live_get_detail", "0");
                if (useNewLiveFlow) {
                    onGetLiveDetailSuccess(liveDetailObject);
                } else {
                    onLegacyLiveDetail(liveDetailObject, callback);
                }
            }

            @Override
            public void onException(String code, String reason) {
                AvBaseBridgeFactory.reportScene("scene_live_get_detail", "1");
                onGetLiveDetailError(code, reason, callback);
            }

            @Override
            public void onProgress(LiveDetailObject liveDetailObject, int i) {
            }
        });
    }

    /**
     * With a null config the new flow reports false and the legacy flow reports nothing. The
     * holmes server config and the device config are applied before the permission check, so they
     * take effect even when play is refused.
     */
    public final void onGetLiveConfig(Activity activity, LiveConfig liveConfig, DDCallback<Boolean> dDCallback) {
        if (liveConfig == null) {
            OneLiveLogger.log("LivePlaySession-onGetLiveConfig: response null");
            if (this.useNewLiveFlow && dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        OneLiveLogger.log("LivePlaySession-", "onGetLiveConfig");
        LiveEventUploadRspObject liveEventUploadRspObject = liveConfig.eventUploadConfig;
        if (liveEventUploadRspObject != null) {
            HolmesServerConfig from = HolmesServerConfig.from(liveEventUploadRspObject);
            BaseHolmesWorker worker = this.playHolmesWorker;
            if (worker != null) {
                worker.updateServerConfig(from);
            }
            if (LiveFeatures.enableLiveHolmes()) {
                IHolmesWorker.Instances.get().updateServerConfig(from);
                setLiveInfoToHolmes();
            }
        }
        PlayerData data = getData();
        PlayerDeviceConfig playerDeviceConfig = liveConfig.deviceConfig;
        if (playerDeviceConfig != null) {
            OneLiveLogger.log("LivePlaySession-", "getLiveConfig onSuccess hardwareDecoderConfig ", playerDeviceConfig.hardwareDecodeConfig);
            data.setHardwareDecodeConfig(playerDeviceConfig.hardwareDecodeConfig);
            // Hardware decode switches apply only with the feature on and a MediaPlayCenter
            // kernel; the raw config is stored in data either way.
            if (LiveFeatures.enableHardwareDecodeConfig() && this.videoKit instanceof MediaPlayCenter) {
                ConfigBinder.HardwareDecodeConfig hardwareDecodeConfig = ConfigBinder.toHardwareDecodeConfig(playerDeviceConfig.hardwareDecodeConfig);
                ((MediaPlayCenter) this.videoKit).setHardwareAvc(hardwareDecodeConfig.avcDecode);
                ((MediaPlayCenter) this.videoKit).setHardwareHevc(hardwareDecodeConfig.hevcDecode);
            }
            VideoChoppyHintHelper videoChoppyHintHelper = this.choppyHintHelper;
            if (videoChoppyHintHelper != null) {
                videoChoppyHintHelper.setStuckSeconds(NumberParser.parseFloat(playerDeviceConfig.stuckSecondsToToast));
            }
            // A background colour that fails to parse falls back to the data's default colour.
            data.setBackgroundColor(NumberParser.parseIntOrDefault(playerDeviceConfig.backgroundColorSecond, data.getDefaultBackgroundColor()));
        }
        data.setSceneConfig(liveConfig.sceneConfig);
        data.setBarrageConfig(liveConfig.barrageConfig);
        data.setFlag(liveConfig.flag);
        if (this.enableLiveDestroyEvent) {
            data.setExtraConfig(liveConfig.extraConfig);
        }
        PlayPermissionResult playPermissionResult = liveConfig.permission;
        // Refused play shows the server message, or a generic error when it is empty, in a dialog
        // if the activity is alive and as a toast otherwise. The legacy flow sends false before
        // the message and the new flow after it.
        if (playPermissionResult != null && !playPermissionResult.allowed) {
            OneLiveLogger.log("BaseLivePlayer-onSuccess: not allow play");
            if (!this.useNewLiveFlow && dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            String message;
            if (!TextUtils.isEmpty(playPermissionResult.message)) {
                message = playPermissionResult.message;
            } else {
                message = Doraemon.getContext().getString(StringResIds.unknown_error);
            }
            if (ActivityUtils.isActivityAlive(activity)) {
                new ConfirmDialog.Builder(activity).setTitleRes(StringResIds.dt_live_tips).setMessage(message).setPositiveButtonRes(StringResIds.dt_common_i_know, null).show();
            } else {
                ToastUtils2.showText(message);
            }
            if (this.useNewLiveFlow && dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        doHandlePlay(activity, dDCallback, true);
    }

    @Override
    public void doHandlePlay(final Activity activity, final DDCallback<Boolean> dDCallback, final boolean forceStart) {
        OneLiveLogger.log("LivePlaySession-", "doHandlePlay ");
        if (this.released) {
            OneLiveLogger.log("LivePlaySession-", "doHandlePlay session already released");
            if (dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        if (LiveUtils.checkConfBeforeStartLive("doHandPlay")) {
            if (dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        boolean isLocal;
        boolean notLocal;
        // Locality comes from the overseas check when that feature is on. Otherwise the contact
        // check decides, and a mobile-number switch can override it with the cellular check.
        if (LiveFeatures.useOverseaCheck()) {
            isLocal = OverseasChecker.isLocal();
            notLocal = !isLocal;
        } else {
            notLocal = !ContactInterface.getInterfaceImpl().isLocalUser(activity, false, true);
            if (ConfigSwitch.getBoolean(StringResIds.is_lite_oversea_by_mobile, false)) {
                isLocal = canPlayOnCellular(activity);
                notLocal = !isLocal;
            }
        }
        LivePlayObject livePlayObject = getData().getLivePlayObject();
        if (livePlayObject == null) {
            LiveErrorReporter.report("LivePlaySession-doHandlePlay-livePlayOjbect");
            if (dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        // A local-only live shows a blocking dialog for non-local users. If the activity is not
        // alive, no dialog shows and playback continues.
        if (livePlayObject.isLiveAbord() && ActivityUtils.isActivityAlive(activity) && notLocal) {
            new ConfirmDialog.Builder(activity).setNotCancelable().setTitleRes(StringResIds.dt_lv_for_local_only).setPositiveButtonRes(StringResIds.dt_common_i_know, null).show();
            if (dDCallback != null) {
                dDCallback.onSuccess(Boolean.FALSE);
            }
            return;
        }
        LivePlayerSoLoader.check(activity, new LivePlayerSoLoader.Callback() {
            @Override
            public void onSuccess(Void unused) {
                // If the activity died while the libraries loaded, nothing more happens and the
                // callback is never called.
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }
                AnchorSessionHolder.getInstance().reset();
                if (ReplayManager.getInstance().isInSmallWindow()) {
                    ReplayManager.getInstance().destroy();
                }
                // The new flow reports success before the detail is fetched, so true here means
                // playback was started, not that it began.
                if (useNewLiveFlow) {
                    if (dDCallback != null) {
                        dDCallback.onSuccess(Boolean.TRUE);
                    }
                    getLiveDetailAndStartPlay();
                } else {
                    updateVideoPath(activity, forceStart);
                }
            }
        });
    }

    public final boolean canPlayOnCellular(Activity activity) {
        return ContactInterface.getInterfaceImpl().isLocalUser(activity, false, !isLocalForTaiwan());
    }

    public final boolean isLocalForTaiwan() {
        return LiveFeatures.isSwitchOn("is_local_for_tw_android");
    }

    @Deprecated
    public final void onLegacyLiveDetail(LiveDetailObject liveDetailObject, com.alibaba.wukong.Callback<LiveDetailObject> callback) {
        if (this.released) {
            OneLiveLogger.log("getLiveDetail: released");
            return;
        }
        initConversation(liveDetailObject);
        getData().setLiveDetailObject(liveDetailObject);
        if (LiveFeatures.enableLiveHolmes()) {
            setLiveInfoToHolmes();
        }
        if (callback != null) {
            callback.onSuccess(liveDetailObject);
        }
        ILiveScene iLiveScene = this.scene;
        if (iLiveScene != null) {
            iLiveScene.onDataChanged();
        }
        if (liveDetailObject == null) {
            OneLiveLogger.log("[updateThumb] detail obj = null");
            return;
        }
        LiveInfoObject liveInfoObject = liveDetailObject.liveInfo;
        if (liveInfoObject == null) {
            OneLiveLogger.log("[updateThumb] infoObj = null");
            return;
        }
        OneLiveLogger.log("[mcs] ", "LivePlaySession-", "onGetLiveDetailSuccess enableMultiLinkMic=", liveInfoObject.enableMultiLinkMic);
        getData().setMultiLinkMic(liveInfoObject.enableMultiLinkMic);
        LiveSettingState liveSettings = getData().getLiveSettings();
        liveSettings.setPublicType(liveInfoObject.publicType);
        liveSettings.setOrgIdList(liveInfoObject.orgIdList);
        if (liveInfoObject.anchorId == CurrentUserProvider.getCurrentUid()) {
            OneLiveLogger.log("Interact: anchor self");
            releaseInteractController();
        }
        InterceptScenesManager.IScenes scenes = InterceptScenesManager.getInstance().getScenes(getLiveType());
        if (scenes != null) {
            scenes.onRefresh(liveDetailObject.liveInfo);
        }
        // The new flow applies interaction settings, refreshes urls, and switches video only when
        // the url changed (with the update feature). It also updates live state, public info and
        // statistics. The legacy flow passes the detail to the player.
        if (this.useNewPlayerFlow) {
            if (liveInfoObject.liveInteractionSetting != null) {
                getData().setInteractionSetting(liveInfoObject.liveInteractionSetting);
                publishEvent(Event.PM_INTERACTION_SETTING_CHANGED, liveInfoObject.liveInteractionSetting);
                enableWaterMask(liveInfoObject.liveInteractionSetting.enableWaterMask);
            }
            // The old url info is captured before the selector updates it, so the two can be
            // compared.
            UrlInfo urlInfo = this.enableUrlInfoUpdate ? getData().getUrlInfo() : null;
            this.urlSelector.updateUrlsFromLiveDetail(liveDetailObject);
            if (this.enableUrlInfoUpdate) {
                UrlInfo newUrlInfo = getData().getUrlInfo();
                if (this.urlSelector.isDifferentPlayUrl(urlInfo, newUrlInfo)) {
                    updateVideoPath(null, false);
                }
            }
            updateLiveState(liveInfoObject.status, "refreshLiveDetail");
            String landingUrl = liveInfoObject.publicLandingUrl;
            boolean hasLandingUrl = !TextUtils.isEmpty(landingUrl);
            ILiveScene liveScene = getScene();
            if (liveScene != null) {
                liveScene.getDataManager().updatePublicInfo(landingUrl, liveInfoObject.title, liveInfoObject.coverUrl, IntBoolValue.Companion.fromInt(liveInfoObject.publicType), hasLandingUrl);
            }
            LiveStatisticsObject liveStatisticsObject = liveDetailObject.statistics;
            if (liveStatisticsObject != null) {
                getData().setUv(liveStatisticsObject.uv);
                getData().setPraiseCount(liveStatisticsObject.praiseCount);
                publishEvent(Event.DATA_PRAISE_COUNT_UPDATE, liveStatisticsObject.praiseCount);
            }
        } else if (this.livePlayer != null) {
            if (liveInfoObject.liveInteractionSetting != null) {
                getData().setInteractionSetting(liveInfoObject.liveInteractionSetting);
                publishEvent(Event.PM_INTERACTION_SETTING_CHANGED, liveInfoObject.liveInteractionSetting);
                enableWaterMask(liveInfoObject.liveInteractionSetting.enableWaterMask);
            }
            this.livePlayer.refreshLiveDetail(liveDetailObject);
        }
        this.playbackMetrics.setH265Enabled(liveInfoObject.enableH265);
        if (!TextUtils.isEmpty(liveDetailObject.hls)) {
            OneLiveLogger.log("get hls not empty");
        } else {
            OneLiveLogger.log("get hls empty");
        }
        publishEvent(Event.DATA_GET_LIVE_DETAIL, liveDetailObject);
    }

    @Override
    public void initLiveType(LiveEnterParams liveEnterParams) {
        LiveType liveType = LiveType.GROUP_LIVE;
        if (liveEnterParams != null) {
            if (LiveUtils.isSupportedClassSource(liveEnterParams.livePlayObject)) {
                liveType = LiveType.CLASS_ROOM;
            } else {
                int typeValue = liveEnterParams.liveType;
                if (typeValue >= 0 && typeValue < LiveType.values().length) {
                    liveType = LiveType.values()[liveEnterParams.liveType];
                }
            }
        }
        getData().setLiveType(liveType);
    }

    @Override
    public void initScene(LiveEnterParams liveEnterParams) {
        LiveType liveType = getLiveType();
        LivePlayObject enterPlayObject;
        if (this.scene != null && (liveEnterParams != null && (enterPlayObject = liveEnterParams.livePlayObject) != null && !TextUtils.equals(enterPlayObject.uuid, getData().getLiveUuid())
                || liveType != this.scene.getType())) {
            this.scene.onDestroy();
            this.scene = null;
        }
        if (this.scene != null) {
            OneLiveLogger.log("LivePlaySession-initScene: has scene");
            return;
        }
        this.scene = LiveSceneFactory.create(getLiveType());
        this.scene.setSession(this);
        this.scene.addListener(this.audienceAbortStatistic);
        // Public lives swap in the public barrage plugin once, with the anchor from the enter
        // params, or 0 without them.
        if (isPublicLive() && !(this.barragePlugin instanceof PublicLiveBarragePlugin)) {
            PublicLiveBarragePlugin publicLiveBarragePlugin = new PublicLiveBarragePlugin();
            this.barragePlugin = publicLiveBarragePlugin;
            LivePlayObject anchorPlayObject;
            long anchor;
            if (liveEnterParams != null && (anchorPlayObject = liveEnterParams.livePlayObject) != null) {
                anchor = anchorPlayObject.anchor;
            } else {
                anchor = 0L;
            }
            publicLiveBarragePlugin.setAnchor(anchor);
        }
        // Public lives use the alternate strategy, and so do classroom lives with a source url.
        // All others use the default; for example, a classroom live with an empty source url gets
        // the default.
        IFloatWindowBack2LargeViewStrategy iFloatWindowBack2LargeViewStrategy = getLiveType() != LiveType.PUBLIC_LIVE
                && (getLiveType() != LiveType.CLASS_ROOM || TextUtils.isEmpty(getData().getSourceUrl())) ? new DefaultWindowJumpStrategy() : new AlternateWindowJumpStrategy();
        this.scene.setWindowJumpStrategy(iFloatWindowBack2LargeViewStrategy);
        if (this.useNewPlayerFlow) {
            // The new flow attaches the link-mic manager as a scene plugin. It subscribes right
            // away, or only for notice lives when that feature is on, then asks views to refresh.
            this.scene.getPluginManager().addPlugin(this.linkMicManager);
            if (LiveFeatures.subscribeOnlyForNotice()) {
                if (isNoticeLive()) {
                    subscribe();
                }
            } else {
                subscribe();
            }
            dispatchActionEvent(LiveAction.LIVE_ACTION_REFRESH_VIEW, null);
        }
    }

    public final boolean isNoticeLive() {
        LiveDetailObject liveDetail = getData().getLiveDetail();
        return liveDetail != null && liveDetail.isNotice;
    }

    @Override
    public void setWindowJumpStrategy(@Nullable IFloatWindowBack2LargeViewStrategy iFloatWindowBack2LargeViewStrategy) {
        if (iFloatWindowBack2LargeViewStrategy != null && this.scene != null) {
            OneLiveLogger.log("set strategy to ", iFloatWindowBack2LargeViewStrategy);
            this.scene.setWindowJumpStrategy(iFloatWindowBack2LargeViewStrategy);
        }
    }

    @Override
    public void initLinkMicStrategy() {
        if (getData().isFromMcs()) {
            LiveErrorReporter.report("LivePlaySession-initLinkMicStrategy");
            return;
        }
        if (this.linkMicStrategy == null) {
            IClientLinkMicStrategy strategy = LinkMicStrategyFactory.create(new IClientLinkMicStrategy.Params(getData().getCid(), getData().getLiveUuid(),
                    getData().getAnchorId()), getLiveType());
            this.linkMicStrategy = strategy;
            if (strategy != null) {
                strategy.setActivityProvider(new IClientLinkMicStrategy.IActivityProvider() {
                    @Override
                    public Activity getActivity() {
                        return livePlayer != null ? livePlayer.getActivity() : null;
                    }
                });
            }
            OneLiveLogger.log("[mcs] LivePlaySession-initLinkMicStrategy: mLinkMicStrategy = ", this.linkMicStrategy);
        }
    }

    /**
     * The binder's success callback is handled as the live having ended: the session is removed
     * from the manager when the player is ready. If not yet released, the player is told and the
     * end toast shows, then the dispatcher is notified. Errors are ignored.
     */
    public void initConversation(LiveDetailObject liveDetailObject) {
        ConversationBinder.bind(liveDetailObject, getData().getCid(), getData().getLiveUuid(), new com.alibaba.wukong.Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (LiveInterface.getInstance().isPlayerReady()) {
                    LiveSessionManagerV2.getInstance().removeSession(LivePlaySession.this.getData().getCid(), LivePlaySession.this.getData().getLiveUuid());
                }
                if (released) {
                    return;
                }
                if (livePlayer != null) {
                    livePlayer.onLiveEnd();
                    ToastUtils2.show(StringResIds.dt_lv_live_ended);
                }
                liveStateDispatcher.onLiveEnded();
            }

            @Override
            public void onProgress(Conversation conversation, int i) {
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
    }

    @Override
    public void initLinkMicManager() {
        if (this.linkMicManager == null) {
            ILinkMicManager.Params params = new ILinkMicManager.Params();
            params.cid = getData().getCid();
            params.uuid = getData().getLiveUuid();
            params.anchorId = getData().getAnchorId();
            params.enabled = LiveFeatures.enableLinkMic();
            this.linkMicManager = new LinkMicManagerImpl(params, new ILinkMicManager.DataProvider() {
                @Override
                @Nullable
                public Activity getActivity() {
                    if (livePlayer != null) {
                        return livePlayer.getActivity();
                    }
                    if (sceneViewController != null) {
                        return sceneViewController.getActivity();
                    }
                    return null;
                }

                @Override
                public ViewGroup getLiveViewContainer() {
                    return LivePlaySession.this.getVideoKit().getView();
                }

                @Override
                public boolean isLiveLandscape() {
                    return LivePlaySession.this.getData().isLandscape();
                }
            });
            this.linkMicManager.addLinkMicCallback(new LinkMicCallbackImpl());
        }
    }

    public final void handleGetLiveDetailError(String codeText, String reason) {
        // Does nothing, not even publish the failure event, when no activity is safe for a dialog.
        // Codes 2000, 2004, 2006 and codes the validator accepts show a dialog whose button cleans
        // up the session. For example, "abc" parses to 0 and shows the dialog only if the
        // validator accepts it.
        Activity activity = getCurrentActivity();
        if (!ActivityUtils.isSafeForDialog(activity)) {
            OneLiveLogger.log("LivePlaySession-", "handleGetLiveDetailError activity not safe for dialog");
            return;
        }
        int code = NumberParser.parseInt(codeText, 0);
        if (code == 2000 || code == 2006 || code == 2004 || StringValidator.isValid(codeText)) {
            String title = ResourceUtils.getString(StringResIds.dt_conf_video_video_stream_load_failed);
            String buttonText = ResourceUtils.getString(StringResIds.dt_common_i_know);
            new ConfirmDialog.Builder(activity).setTitle(title).setMessage(reason).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onLiveEndCleanup();
                }
            }).show();
        }
        publishEvent(Event.DATA_GET_LIVE_DETAIL_FAILED, null);
    }

    public final void onGetLiveDetailError(String code, String reason, @Nullable com.alibaba.wukong.Callback<LiveDetailObject> callback) {
        // The caller's callback runs first. The conversation is still bound with a null detail so
        // end events keep arriving. The new flow resets state to 0 so a later
        // getLiveDetailAndStartPlay can retry.
        if (callback != null) {
            callback.onException(code, reason);
        }
        OneLiveLogger.log("[updateThumb] error: ", code, ", reason = ", reason);
        initConversation(null);
        if (this.useNewLiveFlow) {
            getData().setLiveState(0);
            handleGetLiveDetailError(code, reason);
        }
    }

    public final void onGetLiveDetailSuccess(LiveDetailObject liveDetailObject) {
        // A released session, null detail or null live info drops the result with a log. Otherwise
        // the data is updated, notice lives skip playback, and the event is published.
        OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailSuccess");
        if (this.released) {
            OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailSuccess released");
        } else if (liveDetailObject == null) {
            OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailSuccess liveDetailObject = null");
        } else if (liveDetailObject.liveInfo == null) {
            OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailSuccess liveInfo = null");
        } else {
            updateDataFromLiveDetail(liveDetailObject);
            if (!liveDetailObject.isNotice) {
                onGetLiveDetailForPlay(liveDetailObject);
            }
            publishEvent(Event.DATA_GET_LIVE_DETAIL, liveDetailObject);
        }
    }

    /**
     * Refreshes the scene and intercept scenes, binds the conversation and reports to holmes. The
     * interact controller is set up only when the viewer is not the anchor, then playback starts.
     */
    public final void onGetLiveDetailForPlay(LiveDetailObject liveDetailObject) {
        OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailForPlay");
        LiveInfoObject liveInfoObject = liveDetailObject.liveInfo;
        ILiveScene iLiveScene = this.scene;
        if (iLiveScene != null) {
            iLiveScene.onDataChanged();
        }
        InterceptScenesManager.IScenes scenes = InterceptScenesManager.getInstance().getScenes(getLiveType());
        if (scenes != null) {
            scenes.onRefresh(liveInfoObject);
        }
        initConversation(liveDetailObject);
        if (LiveFeatures.enableLiveHolmes()) {
            setLiveInfoToHolmes();
        }
        if (liveInfoObject.anchorId != CurrentUserProvider.getCurrentUid()) {
            OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailLogic initInteractController");
            initInteractController(getData().getLiveUuid());
        }
        selectUrlAndPlay();
    }

    public final void updateDataFromLiveDetail(@NonNull LiveDetailObject liveDetailObject) {
        OneLiveLogger.log("LivePlaySession-", "onGetLiveDetailUpdateData");
        LiveInfoObject liveInfoObject = liveDetailObject.liveInfo;
        PlayerData data = getData();
        data.setLivePlayObject(LiveDetailConverter.convert(liveDetailObject));
        data.setLiveDetailObject(liveDetailObject);
        // State 2 marks the detail as loaded; getLiveDetailAndStartPlay then plays instead of
        // fetching again.
        data.setLiveState(2);
        LiveSettingState liveSettings = data.getLiveSettings();
        liveSettings.setPublicType(liveInfoObject.publicType);
        liveSettings.setOrgIdList(liveInfoObject.orgIdList);
        LiveInteractionSettingObject liveInteractionSettingObject = liveInfoObject.liveInteractionSetting;
        if (liveInteractionSettingObject != null) {
            data.setInteractionSetting(liveInteractionSettingObject);
            publishEvent(Event.PM_INTERACTION_SETTING_CHANGED, liveInteractionSettingObject);
        }
        // Urls are updated before updateLiveState, since a state of 4 may start playback, which
        // reads the new url info.
        this.urlSelector.updateUrlsFromLiveDetail(liveDetailObject);
        String landingUrl = liveInfoObject.publicLandingUrl;
        boolean hasLandingUrl = !TextUtils.isEmpty(landingUrl);
        ILiveScene liveScene = getScene();
        if (liveScene != null) {
            liveScene.getDataManager().updatePublicInfo(landingUrl, liveInfoObject.title, liveInfoObject.coverUrl, IntBoolValue.Companion.fromInt(liveInfoObject.publicType), hasLandingUrl);
        }
        LiveStatisticsObject liveStatisticsObject = liveDetailObject.statistics;
        if (liveStatisticsObject != null) {
            getData().setUv(liveStatisticsObject.uv);
            getData().setPraiseCount(liveStatisticsObject.praiseCount);
            publishEvent(Event.DATA_PRAISE_COUNT_UPDATE, liveStatisticsObject.praiseCount);
        }
        updateLiveState(liveInfoObject.status, "refreshLiveDetail");
    }

    @Override
    public void selectUrlAndPlay() {
        OneLiveLogger.log("LivePlaySession-", "selectUrlAndPlay");
        if (getData().getUrlInfo() == null) {
            OneLiveLogger.log("LivePlaySession-", "selectUrlAndPlay url info = null");
            if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                throw new IllegalStateException("start play url info must not null");
            }
            return;
        }
        String url = this.urlSelector.resolveVideoPath(getData().getUrlInfo());
        release(false);
        prepareVideoPath(url, false);
        start();
    }

    public final void getLiveDetailAndStartPlay() {
        OneLiveLogger.log("LivePlaySession-", "getLiveDetailAndStartPlay");
        // Status 2 plays directly unless it is a notice live in the new flow. Status 0 fetches
        // detail. Status 1 means a fetch is in flight and nothing happens.
        int liveStatus = getData().getLiveStatus();
        if (liveStatus == 2 && (!this.useNewLiveFlow || !isNoticeLive())) {
            selectUrlAndPlay();
        } else if (liveStatus == 0) {
            getLiveDetail(null);
        }
    }

    @Override
    public void initData(LivePlayObject livePlayObject, String source) {
        getData().setSource(source);
        boolean fromMcs = LiveUtils.isLinkMicLive(livePlayObject);
        boolean fromClassroom = LiveUtils.isSupportedClassSource(livePlayObject);
        // The mcs and classroom flags are written only when one is true, so an earlier true value
        // is not cleared by a later entry where both are false.
        if (fromMcs || fromClassroom) {
            getData().setFromMcs(fromMcs);
            getData().setFromClassroom(fromClassroom);
        }
        if (livePlayObject != null) {
            getData().setMultiLinkMic(livePlayObject.isMultiLinkMic());
            OneLiveLogger.log("LivePlaySession-", "init isMultiLinkMicLive = ", livePlayObject.isMultiLinkMic());
        }
        boolean multiLinkMicLocal = LiveFeatures.enableMultiLinkMicLocal();
        getData().setMultiLinkMicLocal(multiLinkMicLocal);
        OneLiveLogger.log("LivePlaySession-init: isFromMcs = ", fromMcs, "; isFromClassroom = ", fromClassroom, "; enableMultiLinkMicLocal=", multiLinkMicLocal);
        this.urlSelector.setPlaySource(livePlayObject, getData().getCid());
        getData().setLivePlayObject(livePlayObject);
        // Both link-mic manager and conversation listener read cid and uuid from data, so the play
        // object and url source must be stored first.
        initLinkMicManager();
        initConversationListener();
    }

    @Override
    public void init(LiveEnterParams liveEnterParams) {
        boolean fromMcs;
        boolean fromClassroom;
        if (liveEnterParams != null) {
            fromMcs = LiveUtils.isLinkMicLive(liveEnterParams.livePlayObject);
            fromClassroom = LiveUtils.isSupportedClassSource(liveEnterParams.livePlayObject);
            if (fromMcs || fromClassroom) {
                getData().setFromMcs(fromMcs);
                getData().setFromClassroom(fromClassroom);
            }
            if (liveEnterParams.livePlayObject != null) {
                getData().setMultiLinkMic(liveEnterParams.livePlayObject.isMultiLinkMic());
                OneLiveLogger.log("LivePlaySession-", "init isMultiLinkMicLive = ", liveEnterParams.livePlayObject.isMultiLinkMic());
            }
        } else {
            fromMcs = false;
            fromClassroom = false;
        }
        boolean multiLinkMicLocal = LiveFeatures.enableMultiLinkMicLocal();
        getData().setMultiLinkMicLocal(multiLinkMicLocal);
        OneLiveLogger.log("LivePlaySession-init: isFromMcs = ", fromMcs, "; isFromClassroom = ", fromClassroom, "; enableMultiLinkMicLocal=", multiLinkMicLocal);
        getLivePlayer(true);
    }

    public final void setLiveInfoToHolmes() {
        if (getData() == null) {
            return;
        }
        Map<String, String> params = AnchorHolmesWorker.buildParams(getData().getLiveUuid(), getData().getVideoPath(), getData().getCid(), false);
        // Fans are reported as fans and everyone else as watcher.
        params.put("role", getData().isFans() ? "fans" : "watcher");
        HolmesArgsHelper.addArgs(params, getData().isArtc());
        if (this.isLegacyMode) {
            OneLiveLogger.log("LivePlaySession-", "setLiveInfoToLiveHolmes, args: ", params);
        }
        AnchorHolmesWorker.reportLiveInfo(IHolmesWorker.Instances.get(), params);
    }

    public final void setLiveInfoForLinkMic(String cid, String liveUuid) {
        // Needs liveSession set; both callers check it first. In the float window the page returns
        // full size and status 3 is set, otherwise the player handles the request.
        this.liveSession.setLiveInfo(cid, liveUuid, this.confId);
        if (this.smallViewShowing) {
            backToLargeView();
            setLinkMicStatus(3);
        } else {
            ILivePlayer iLivePlayer = this.livePlayer;
            if (iLivePlayer != null) {
                iLivePlayer.onLinkMicRequested();
            }
        }
    }

    public final void handleLinkMicInvitePush(LinkMicInvitePushModel linkMicInvitePushModel) {
        LinkMicInviteEvent linkMicInviteEvent = new LinkMicInviteEvent();
        linkMicInviteEvent.model = linkMicInvitePushModel;
        // The event is posted for every push, before any checks, so other listeners see invalid or
        // foreign invites too.
        LiveEngine.getInstance().getEventBus().post(linkMicInviteEvent);
        if (linkMicInvitePushModel.confInfo == null || linkMicInvitePushModel.confInvitee == null) {
            OneLiveLogger.log("[mcs] invited: invalid data");
            return;
        }
        String valueOf = String.valueOf(CurrentUserProvider.getCurrentUid());
        LinkMicConfUserModel linkMicConfUserModel = linkMicInvitePushModel.confInvitee;
        OneLiveLogger.log("[mcs] self=", valueOf, "; userId=", linkMicConfUserModel.attendStatus);
        // Only an invite whose invitee is the current user with attend status 1 continues.
        if (!TextUtils.equals(valueOf, linkMicConfUserModel.userId) || linkMicConfUserModel.attendStatus.intValue() != 1) {
            OneLiveLogger.log("[mcs] not self");
            return;
        }
        this.confId = linkMicInvitePushModel.confInfo.conferenceId;
        final String cid = getData().getCid();
        final String liveUuid = getData().getLiveUuid();
        // In a multi-link-mic room only a toast shows. Otherwise an existing live session is used,
        // or the strategy prepares one first and the info is set only if it then exists.
        if (getData().isMultiLinkMicInRoom()) {
            ToastUtils2.show(StringResIds.dt_live_not_support_multi_linkmic);
        } else if (this.liveSession != null) {
            setLiveInfoForLinkMic(cid, liveUuid);
        } else if (this.linkMicStrategy != null) {
            this.linkMicStrategy.prepareLiveSession(new IActionListener() {
                @Override
                public void onDone() {
                    if (liveSession != null) {
                        setLiveInfoForLinkMic(cid, liveUuid);
                    } else {
                        OneLiveLogger.log("[mcs] invite liveSession null");
                    }
                }
            });
        } else {
            OneLiveLogger.log("[mcs] invite strategy null");
        }
    }

    /**
     * Re-enters the room only while subscribed. On success a background that came in meanwhile
     * (CUT_BACK) triggers a new cut; otherwise the state returns to IDLE. On failure the state is
     * left as it is.
     */
    public final void resubscribePm() {
        if (!this.subscribed) {
            return;
        }
        OneLiveLogger.log("LivePlaySession-", "resubscribePm, mPmTaskState=", this.pmCutBackState);
        enterRoom(true, new com.alibaba.wukong.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean succeed) {
                OneLiveLogger.log("LivePlaySession-", "resubscribePm, enterRoom isSucceed=", succeed, ", mPmTaskState=", pmCutBackState);
                if (pmCutBackState == PmCutBackState.CUT_BACK) {
                    interactionCutBackground();
                } else {
                    pmCutBackState = PmCutBackState.IDLE;
                }
            }

            @Override
            public void onProgress(Boolean succeed, int i) {
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
    }

    public final void registerLinkMicInvitePush() {
        // Registers once; doDestroy unregisters and nulls it.
        if (this.linkMicInvitePushListener == null) {
            this.linkMicInvitePushListener = new IPushEventListener<LinkMicInvitePushModel>() {
                @Override
                public void onPushEvent(@NonNull LinkMicInvitePushModel model) {
                    handleLinkMicInvitePush(model);
                }
            };
            PushEventCenter.instance.register(this.linkMicInvitePushListener);
        }
    }

    public final String getPlayerKernelName() {
        // Empty string without a kit; otherwise one name for the MediaPlayCenter kernel and
        // another for any other kit.
        IVideoKit kit = this.videoKit;
        if (kit == null) {
            return "";
        }
        return kit instanceof MediaPlayCenter ? "taobao" : "ijk";
    }

    public final void handlePmCutBackground() {
        // From IDLE the cut request is sent and the state becomes CUT_BACK. While another request
        // runs, only CUT_BACK is recorded and the running request's callback picks it up.
        if (this.subscribed && supportInteractCutBackground()) {
            OneLiveLogger.log("LivePlaySession-", "handlePmCutBackground, mPmTaskState=", this.pmCutBackState);
            if (this.pmCutBackState == PmCutBackState.IDLE) {
                this.pmCutBackState = PmCutBackState.CUT_BACK;
                interactionCutBackground();
            } else {
                this.pmCutBackState = PmCutBackState.CUT_BACK;
            }
        }
    }

    public final void handleReEnterRoom() {
        // From IDLE a re-enter is sent. Otherwise only RE_ENTER is recorded; for example, a
        // foreground during a pending cut is resubscribed when the cut succeeds.
        if (!this.subscribed) {
            return;
        }
        OneLiveLogger.log("LivePlaySession-", "handleReEnterRoom, mPmTaskState=", this.pmCutBackState);
        if (this.pmCutBackState == PmCutBackState.IDLE) {
            this.pmCutBackState = PmCutBackState.RE_ENTER;
            resubscribePm();
        } else {
            this.pmCutBackState = PmCutBackState.RE_ENTER;
        }
    }

    public final void interactionCutBackground() {
        // The support check also ensures the scene is non-null before it is used. On success a
        // queued RE_ENTER resubscribes, otherwise the state returns to IDLE. A failed or skipped
        // cut leaves the state unchanged, so later events only record.
        boolean support = supportInteractCutBackground();
        boolean isSubscribed = this.subscribed;
        if (isSubscribed && support) {
            this.scene.interactionCutBackground(new com.alibaba.wukong.Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean succeed) {
                    OneLiveLogger.log("LivePlaySession-", "interactionCutBackground, succeed: ", succeed);
                    OneLiveLogger.log("LivePlaySession-", "interactionCutBackground-onSuccess, mPmTaskState=", pmCutBackState);
                    if (pmCutBackState == PmCutBackState.RE_ENTER) {
                        resubscribePm();
                    } else {
                        pmCutBackState = PmCutBackState.IDLE;
                    }
                }

                @Override
                public void onProgress(Boolean succeed, int i) {
                }

                @Override
                public void onException(String code, String reason) {
                }
            });
            return;
        }
        OneLiveLogger.log("LivePlaySession-", "interactionCutBackground, mIsSubscribed=", isSubscribed, ", supportInteractCutBackground=", support);
    }

    public final void onLiveEndCleanup() {
        // The start flag and url info are cleared first, so a later selectUrlAndPlay cannot replay
        // this live. Any deferred clip destroy is cancelled before the shared player manager is
        // destroyed.
        removeLiveStartFlag(getData().getLiveUuid());
        getData().setUrlInfo(null);
        ILiveSceneViewController iLiveSceneViewController = this.sceneViewController;
        if (iLiveSceneViewController != null) {
            iLiveSceneViewController.onLiveEnd();
        }
        if (isClipActive()) {
            LiveClipManager.instance.cancelDeferDestroy(this);
        }
        LivePlayerManager.getInstance().destroy(false);
    }

    public final boolean isProjection() {
        return getData().isProjection();
    }

    public final boolean isClipActive() {
        // True only with the clip feature on and a clip started.
        return LiveFeatures.enableClip() && getData().isClipStarted();
    }

    @Override
    public void delayRetryStartAfterError(final Activity activity, int what) {
        OneLiveLogger.log("delayRetryStartAfterError, what=", what);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LivePlaySession.this.release(false);
                LivePlaySession.this.doHandlePlay(activity, null, false);
            }
        }, 100L);
    }

    @Override
    public void destroyFloatingWindow() {
        OneLiveLogger.log("LivePlaySession.destroyFloatingWindow");
        DynamicSoLoader.setFloatWindow(false);
        BaseLiveAbortStatistic statistic = this.audienceAbortStatistic;
        if (statistic != null) {
            statistic.setInFloat(false);
        }
        this.smallViewShowing = false;
        if (this.floatWindowController != null) {
            try {
                ViewManager windowManager = (WindowManager) AppContextHolder.getInstance().getContext().getSystemService("window");
                if (windowManager != null && this.floatWindowController.getView() != null) {
                    windowManager.removeView(this.floatWindowController.getView());
                }
            } catch (Exception e) {
                OneLiveLogger.log(StringUtils4.concat("destroyFloatingWindow error=", e.getMessage()));
            }
            // The projection callback is unregistered here, so a stopped projection cannot rebuild
            // a window after it was closed.
            if (this.projectionCallback != null) {
                LiveProjectionManager.getInstance().unregisterCallback(this.projectionCallback);
                this.projectionCallback = null;
            }
            this.floatWindowController.release();
            this.floatWindowController = null;
            PlayHolmesWorker worker = this.playHolmesWorker;
            if (worker != null) {
                worker.onEvent("play_flow", "float_window_stop", null);
            }
            OneLiveLogger.log("LivePlaySession-destroyFloatingWindow: ");
        }
    }

    @Override
    public void dismissChoppyHint() {
        ILiveSceneViewController controller = this.sceneViewController;
        if (controller != null) {
            controller.dismissChoppyHint();
        }
    }

    @Override
    public void enableWaterMask(boolean enable) {
        if (this.videoKit != null) {
            LiveUtils.checkVideoWaterMask(enable, getData().getCid(), new DDCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean enabled) {
                    if (videoKit != null) {
                        LivePlaySession.this.getData().setWaterMaskEnabled(enabled);
                        videoKit.enableWaterMask(enabled);
                        if (useNewPlayerFlow) {
                            if (sceneViewController != null) {
                                LiveUtils.setSecureFlag(sceneViewController.getActivity(), enabled);
                            }
                        } else if (livePlayer != null) {
                            livePlayer.toggleWindowSecurity(enabled);
                        }
                    }
                }

                @Override
                public void onFail(DDError error) {
                }
            });
        }
    }

    @Override
    public PushInstance getPushInstanceOrNull() {
        if (this.pushInstance == null) {
            if (!LivePlayerSoLoader.isReady()) {
                LivePlayerSoLoader.check(null, new LivePlayerSoLoader.Callback() {
                    @Override
                    public void onSuccess(Void unused) {
                        OneLiveLogger.log("checkDynamicSo onSuccess in getPushInstanceOrNull");
                    }
                });
                OneLiveLogger.log("getPushInstanceOrNull isDynamicSoReady false");
                return null;
            }
            // The next audio focus loss is ignored, set just before the push instance is built.
            this.videoListeners.setIgnoreAudioFocusLossChangeOnce(true);
            this.pushInstance = new PushInstance(false, false, true);
            this.pushInstance.p0(true);
        }
        return this.pushInstance;
    }

    @Override
    public void handleIpv6Downgrade() {
        boolean playFailedByIpv6 = Ipv6DowngradeState.isPlayFailedByIpv6();
        OneLiveLogger.log("LivePlaySession-handleIpv6Downgrade, playFailedByIpv6 = ", playFailedByIpv6);
        if (playFailedByIpv6) {
            return;
        }
        Ipv6DowngradeState.markDowngraded();
        AvBaseBridgeFactory.reportScene("scene_live_ipv6_downgrade_by_user", "0");
    }

    @Override
    public boolean needShowSmallViewOnExit() {
        boolean needRequestPermission = DeviceSupport.isSupportedDevice();
        boolean dialogShowing = ProjectionState.isDialogShowing();
        return needShowSmallView(null, false) && (ProjectionState.enableSmallViewOnExit() || needRequestPermission && !dialogShowing);
    }

    @Override
    public void onClipStateChange(int state) {
        if (state == 0) {
            OneLiveLogger.log("LivePlaySession-", "onClip finish, handleLiveEnd");
            handleLiveEnd();
        }
    }

    @Override
    public void onFloatWindowClick(Activity activity) {
        onFloatWindowClick(activity, false);
    }

    @Override
    public void onGetLiveDetail(LiveDetailObject liveDetailObject) {
        getData().setLiveState(2);
        onGetLiveDetailSuccess(liveDetailObject);
    }

    @Override
    public void onLogd(String tag, String msg) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            OneLiveLogger.log(tag, msg);
        }
    }

    @Override
    public void onLogi(String tag, String msg) {
        new StringBuilder().append(tag).append(msg);
        OneLiveLogger.log(tag, msg);
    }

    @Override
    public void onLogw(String tag, String msg) {
        Log.w("live", tag + msg);
        OneLiveLogger.log(tag, msg);
    }

    @Override
    public void onPlayerError(String error) {
        this.playbackMetrics.onPlayerError(error);
        if (this.useNewPlayerFlow) {
            getData().setPlayerError(true);
            resetVideoPathDelayTime();
        }
    }

    @Override
    public void onRenderStart() {
        this.playbackMetrics.onRenderStart();
        if (this.playHolmesWorker != null) {
            PlayStatistics.PlaybackMetricsSnapshot snapshot = this.playbackMetrics.getSnapshot();
            Map<String, String> paramsMap = new HashMap<>();
            if (this.isLegacyMode) {
                paramsMap.put("cost", String.valueOf(snapshot.renderCost));
            } else {
                paramsMap.put("event", "play_to_first_video_frame");
                paramsMap.put("feed_id", getData().getLiveUuid());
                paramsMap.put("cost", String.valueOf(snapshot.firstFrameCost));
            }
            this.playHolmesWorker.onEvent("play_flow", "play_to_first_video_frame", paramsMap);
            this.playHolmesWorker.reportPerformanceEvent(1);
            // Any earlier delayed report is removed, so repeated first frames leave only one
            // pending report.
            if (this.performanceReportTask != null) {
                MainHandler3.get().removeCallbacks(this.performanceReportTask);
            }
            this.performanceReportTask = new Runnable() {
                @Override
                public void run() {
                    if (playHolmesWorker != null && LivePlaySession.this.isPlaying()) {
                        playHolmesWorker.reportPerformanceEvent(2);
                    }
                }
            };
            MainHandler3.get().postDelayed(this.performanceReportTask, 15000L);
        }
    }

    @Override
    public void playLiveV2(final Activity activity, final DDCallback<Boolean> callback) {
        OneLiveLogger.log("LivePlaySession-", "playLive");
        if (this.choppyHintHelper == null) {
            this.choppyHintHelper = new VideoChoppyHintHelper(this);
        }
        onClickReport();
        if (LiveUtils.checkConfBeforeStartLive("handlePlay")) {
            return;
        }
        destroyFloatingWindow();
        getLiveConfig(new DDCallback<LiveConfig>() {
            @Override
            public void onSuccess(LiveConfig liveConfig) {
                onGetLiveConfig(activity, liveConfig, callback);
            }

            @Override
            public void onFail(DDError error) {
                LivePlaySession.this.doHandlePlay(activity, callback, true);
            }
        });
    }

    @Override
    public void publishEvent(Event event, Object data) {
        super.publishEvent(event, data);
        ILiveScene iLiveScene = this.scene;
        if (iLiveScene != null) {
            iLiveScene.publishEvent(event, data);
        }
    }

    @Override
    public void report() {
        if (this.isLegacyMode) {
            PlayHolmesWorker.reportPlaySnapshot(getPlayHolmes(), this.playbackMetrics.getSnapshot());
        }
        this.playbackMetrics.setLiveUuid(getData().getLiveUuid());
        this.playbackMetrics.setScene("scene_live");
        this.playbackMetrics.setProtocol(getData().isArtc() ? "artc" : "rtmp");
        this.playbackMetrics.setKernelName(getPlayerKernelName());
        this.playbackMetrics.setStreamInfo(getData().getStreamInfo());
        this.playbackMetrics.report();
    }

    @Override
    public void showChoppyHint(int type) {
        ILiveSceneViewController controller = this.sceneViewController;
        if (controller != null) {
            controller.showChoppyHint(type);
        }
    }

    @Override
    public void tryShowSmallView(boolean finishActivity) {
        OneLiveLogger.log("LivePlaySession-", "tryShowSmallView finishActivity = ", finishActivity);
        Activity activity = getCurrentActivity();
        if (DeviceSupport.isSupportedDevice()) {
            checkAlertWindowPermission(activity, finishActivity);
        } else {
            showSmallView();
            if (activity != null && finishActivity) {
                activity.finish();
            }
        }
    }

    @Override
    public void updateBarragePlugin(IBarragePlugin plugin) {
        if (plugin == null) {
            return;
        }
        IBarragePlugin oldPlugin = this.barragePlugin;
        if (oldPlugin != null) {
            oldPlugin.release();
        }
        this.barragePlugin = plugin;
    }

    @Override
    public void back2Large() {
        LiveNavigator.openLiveSession(getCurrentActivity(), getData().getCreateLiveInfo());
    }

    @Override
    public IBarragePlugin getBarragePlugin() {
        return this.barragePlugin;
    }

    @Override
    @Nullable
    public VideoChoppyHintHelper getChoppyHintHelper() {
        return this.choppyHintHelper;
    }

    @Override
    public String getConfId() {
        return this.confId;
    }

    @Override
    @Nullable
    public IClientLinkMicStrategy getLinkMicStrategy() {
        return this.linkMicStrategy;
    }

    @Override
    public void getLiveConfig(DDCallback<LiveConfig> callback) {
        this.liveConfigLoader.load(getData().getLiveUuid(), getData().getCid(), callback);
    }

    @Override
    public LiveType getLiveType() {
        return getData().getLiveType();
    }

    @Override
    public long getSetVideoPathDelayTime() {
        return this.videoPathDelayTime;
    }

    @Override
    public void onIpv6AutoSwitch() {
    }

    @Override
    public void onLoge(String tag, String msg) {
        ImLogger2.logError("live", tag, msg);
    }

    @Override
    public void onLogv(String tag, String msg) {
    }

    @Override
    public void removeLiveStartFlag(String liveUuid) {
        this.liveTimeStatistics.removeLiveStartFlag(liveUuid);
    }

    @Override
    public void resetVideoPathDelayTime() {
        this.videoPathDelayTime = 0L;
    }
}

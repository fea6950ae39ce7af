/*
 * Plays a recorded live session full screen, with barrage comments, praise, speed control,
 * projection, a small floating window and a function menu. onCreate reads feature flags and calls
 * init, which fills ReplayManager's shared ReplayData from the intent, binds views and plugins and
 * loads the player libraries. Loading then calls fetchLiveInfo. Its result goes through
 * onGetLiveInfo and fetchLiveConfig into preparePlay and initVideoView, which attach the player,
 * register the lifecycle listener and call startPlay. Player callbacks drive the progress bar,
 * loading view, cover, retries and saved progress, and they queue delayed work on uiHandler.
 * Orientation changes go through handleOrientationChange and updateLayout. releaseSource undoes
 * the setup on destroy, or before init runs again for a new intent.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.avbase.barrage.plugin.BaseBarrageView;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.idl.model.InteractionConfigModel;
import com.alibaba.android.avbase.plugin.interaction.InteractionPlugin;
import com.alibaba.android.avbase.plugin.title.BaseTitleWidget;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.avbase.utils.AnimationUtils;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.avbase.widget.sheet.ISheetItemClickListener;
import com.alibaba.android.avbase.widget.sheet.SheetDialog;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.barrage.input.BarrageInputListener;
import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;
import com.alibaba.android.dingtalk.live.barrage.live.RecordBarrageFrame;
import com.alibaba.android.dingtalk.live.business.PraiseManager;
import com.alibaba.android.dingtalk.live.business.holmes.BaseHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.httpdns.HttpDnsParse;
import com.alibaba.android.dingtalk.live.idl.models.PlayerDeviceConfig;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.android.dingtalk.live.player.statistics.LivePageAbortStatistic;
import com.alibaba.android.dingtalk.live.player.statistics.PlayDecoderTypeStatistician;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.AuthorExtension.AnchorExtensionWidget;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.BottomToolsExtension.BottomToolsExtensionWidget;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.CardExtension.CardExtensionWidget;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.morelive.MoreLiveWidget;
import com.alibaba.android.dingtalk.live.ui.gesture.GestureFrameLayout;
import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;
import com.alibaba.android.dingtalk.live.ui.gesture.ScreenRotationController;
import com.alibaba.android.dingtalk.live.ui.morelive.MoreLiveDialogFragment;
import com.alibaba.android.dingtalk.live.ui.playplugin.ILivePlayerPlugin;
import com.alibaba.android.dingtalk.live.ui.projection.controller.ProjectionViewController;
import com.alibaba.android.dingtalk.live.util.ColorPickerUtils;
import com.alibaba.android.dingtalk.live.util.ScreenRotateHelper;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.livebase.model.LiveEventUploadRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveRoomInfoObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomAnchorViewExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomBottomToolsExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionItemObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.alibaba.android.dingtalk.videokit.base.sdk.MediaAspectRatio;
import com.alibaba.android.dingtalk.videokit.base.snapshot.IVideoSnapshotHelper;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.player.dd.TaobaoMediaPlayer;

import unnamed.ReplayData;
import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.AnchorSessionHolder;
import unnamed.AnchorRelation;
import unnamed.AvBaseBridgeFactory;
import unnamed.CallbackFactory;
import unnamed.CallbackWrapper;
import unnamed.ClipNavigator;
import unnamed.CollectionUtils4;
import unnamed.LiveColorRes;
import unnamed.CurrentUserProvider;
import unnamed.DDError;
import unnamed.DeviceSupport;
import unnamed.DimenConst;
import unnamed.DimenRes;
import unnamed.DimenValues;
import unnamed.LiveDrawableRes;
import unnamed.DynamicSoLoader;
import unnamed.LivePlayerSoLoader;
import unnamed.ExtensionContext;
import unnamed.LiveReplayConvertRequest;
import unnamed.ConvertResult;
import unnamed.GestureOverlayUtils;
import unnamed.GestureTipState;
import unnamed.GuideTipPopup;
import unnamed.HintBubble;
import unnamed.HolmesServerConfig;
import unnamed.ImLogger2;
import unnamed.InputPanelController;
import unnamed.IntentExtras;
import unnamed.InteractionRoomCallback;
import unnamed.LayoutHelper;
import unnamed.LayoutResIds;
import unnamed.LiveConfig;
import unnamed.LiveConfigLoader;
import unnamed.LiveFeatures;
import unnamed.LiveIntroParams;
import unnamed.LiveModelConverter;
import unnamed.LiveNavigator;
import unnamed.LivePlayerManager;
import unnamed.LiveProjectionManager;
import unnamed.LiveRecordCache;
import unnamed.LiveResIds;
import unnamed.LiveSettings;
import unnamed.LiveStateReset;
import unnamed.LiveUtils;
import unnamed.RequestCallback2;
import unnamed.OneLiveLogger;
import unnamed.MainHandler3;
import unnamed.MenuItem;
import unnamed.NumberFormatter;
import unnamed.NumberParser;
import unnamed.OrgNameProvider;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.PlayErrorReporter;
import unnamed.PlayPermissionResult;
import unnamed.PlayStatistics;
import unnamed.PraiseTracker;
import unnamed.ProcessorNameUtils;
import unnamed.ResolutionItem;
import unnamed.ResourceUtils;
import unnamed.ShareParam;
import unnamed.StringResIds;
import unnamed.StringUtils4;
import unnamed.TitleData;
import unnamed.ToastUtils2;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;

/**
 * 直播回放
 */
public class ReplayActivity extends DingtalkBaseActivity implements View.OnClickListener,
    ScreenRotationController.ScreenLockStateChangeListener, ScreenRotateHelper.OrientationListener,
    MoreLiveWidget.ClickMoreLiveListener {

    /**
     * Every method in this class reads this field first. When AndroidInstantRuntime.support
     * accepts it for the method's id string, the call and its arguments go to ipc$dispatch, and
     * the method returns that result without running its own body. Otherwise the body shown here
     * runs. Each anonymous class below has its own copy and follows the same pattern.
     */
    private static transient IpChange $ipChange;

    /**
     * 不再需要 loading
     */
    private static final int MSG_FORCE_HIDE_LOADING = 0x07C7;
    /**
     * 播放失败重试
     */
    private static final int MSG_RETRY_PLAY = 0x07C8;
    /**
     * 隐藏锁屏按钮
     */
    private static final int MSG_HIDE_LOCK_SCREEN = 0x07C9;
    /**
     * 取视频背景色
     */
    private static final int MSG_COLOR_PICKER = 0x07CA;

    /**
     * 顶部蒙层
     */
    public View layerTop;
    /**
     * Set in onCreate from LiveFeatures.isHolmesEventEnabled(). When true, the first-frame event
     * reports renderCost instead of firstFrameCost. A player restarted after an HTTPDNS lookup
     * also calls reportStopPlayer.
     */
    public boolean advancedStatsEnabled;
    /**
     * 底部蒙层
     */
    public View layerBottom;
    /**
     * 视频播放器
     */
    public IVideoKit videoKit;
    /**
     * 头像、昵称、标题、图文介绍
     */
    public BaseTitleWidget titleWidget;
    /**
     * 锚点 view
     */
    public AnchorExtensionWidget anchorExtensionWidget;
    /**
     * Conversation id from the cid intent extra. It is used for barrage init, config loading, the
     * interaction plugin, projection requests and quick notes. It is also the flash-minutes cid
     * when newReplayFlowEnabled is true, and on that flow a non-empty value is what enables
     * video-to-text.
     */
    public String liveCid;
    /**
     * 点赞管理器
     */
    public PraiseManager praiseManager;
    /**
     * 功能菜单
     */
    public TextView functionMenuView;
    /**
     * Created in initBarrage once live info arrives, so it is null before that; appendLocalBarrage
     * checks it. releaseSource releases the frame but clears the reference only when keepResources
     * is set.
     */
    public RecordBarrageFrame barrageFrame;
    /**
     * 播放、倍速等控制Layout
     */
    public LinearLayout operateLayout;
    /**
     * Built from the launch intent in initPlugins. It decides whether the praise and barrage views
     * are hidden, it can skip the detail request through checkParams, and it supplies the plugin
     * that sends barrages. Code that runs after initPlugins uses it without a null check.
     */
    public ILivePlayerPlugin livePlayerPlugin;
    /**
     * 播放、暂停
     */
    public ImageView playPauseView;
    /**
     * 横竖屏切换、锁屏控制器
     */
    public ScreenRotationController screenRotationController;
    /**
     * 当前时间
     */
    public TextView positionView;
    /**
     * Starts as the title intent extra and is replaced by the fetched title in onGetLiveInfo. It
     * feeds the title widget, the public share call and projection play requests.
     */
    public String liveTitle;
    /**
     * 互动设置
     */
    public LiveInteractionSettingObject interactionSetting;
    /** 投屏view */
    public ProjectionViewController projectionController;
    /**
     * 进度条
     */
    public SeekBar progressBar;
    /**
     * 底部tools
     */
    public BottomToolsExtensionWidget bottomToolsWidget;
    /**
     * Parsed from liveRecordStatus in onGetLiveInfo. The player's retry rule retries a -404 error
     * only while this value equals 1.
     */
    public int recordStatus;
    /**
     * 视频是否是横屏视频
     */
    public boolean isLandscape;
    /**
     * Created the first time the screenshot menu item is used, then reused. releaseSource releases
     * it and sets it to null.
     */
    public IVideoSnapshotHelper snapshotHelper;
    /**
     * Built once in registerMediaListener and kept, so releaseSource can unregister the same
     * instance it registered.
     */
    public IMediaPlayLifecycleListener mediaLifecycleListener;
    /**
     * 引导气泡
     */
    public GuideTipPopup tipPopup;
    /**
     * 评论输入面板
     */
    public InputPanelController inputPanelController;
    /**
     * 视频时长
     */
    public TextView totalTimeView;
    /**
     * Feature flag read in onCreate. When false, initPlugins prepares the general function-menu
     * guide. When true, onGetLiveInfo prepares the clip guide instead, and only if clipping is
     * enabled. createGuidePopup shows a guide at once only with this flag set.
     */
    public boolean showGuide;
    /**
     * 倍速
     */
    public TextView speedView;
    /**
     * 固定竖屏
     */
    public boolean isPortraitFixed;
    /**
     * 评论
     */
    public TextView barrageInputView;
    /**
     * Landing URL from live info, passed to shareLiveNoSubContent when no share URL is available
     * but publicType is not 0.
     */
    public String publicLandingUrl;
    /**
     * 回放、直播卡片view
     */
    public CardExtensionWidget cardExtensionWidget;
    /**
     * Copied from live info. With no share URL, 0 greys the share item and makes it show a
     * no-permission toast. Any other value shares the landing page, and publicType == 1 is passed
     * to shareLiveNoSubContent as a flag.
     */
    public int publicType;
    /** 切到后台时暂停，回到前台需要恢复播放 */
    public boolean resumePlayPending;
    /**
     * 弹幕按钮
     */
    public ImageView barrageOptView;
    /**
     * 悬浮小窗
     */
    public TextView floatWindowView;
    /**
     * 更多直播
     */
    public MoreLiveWidget moreLiveWidget;
    /**
     * Cover URL from live info. It is used for the cover image, where an empty value falls back to
     * a fixed default, and it is passed to the public share call.
     */
    public String coverUrl;
    /**
     * 第一次开始播放
     */
    public boolean mediaStarted;
    /**
     * 重置缩放位置
     */
    public TextView resetGestureView;
    /**
     * 右下角红点
     */
    public View moreRedDotView;
    /**
     * 投屏容器
     */
    public FrameLayout projectionContainer;
    /**
     * 弹幕跳转到最底部
     */
    public BaseBarrageView.OnScrollChangeListener scrollChangeListener;
    /**
     * Set only through handleBarrageDegrade, either from the interaction-room response or from the
     * barrage frame's degrade listener. While true, shouldHideBarrage returns true and
     * toggleBarrageList can only close the list.
     */
    public boolean isBarrageDegraded;
    /**
     * 当前播放位置
     */
    public int currentProgress;
    /**
     * 评论输入框容器
     */
    public LinearLayout barrageInputContainer;
    /**
     * The ReplayData object held by ReplayManager, fetched in initData after checkUuidAndInit. It
     * carries the live info, play permission, config and projection flag that the manager shares.
     * Many methods use it without a null check, so initData must run first.
     */
    public ReplayData replayInfo;
    /**
     * True while the user drags the seek bar. onMediaProgressChanged skips updates during the
     * drag, so the player's position does not overwrite the position being dragged.
     */
    public boolean isSeeking;
    /**
     * True while the function menu or the rate dialog is open, and cleared by their dismiss
     * listeners. onOrientationChange ignores gravity rotation during that time.
     */
    public boolean isMenuShowing;
    /**
     * 是否有缩放位移
     */
    public boolean isTransformed;
    /**
     * 主View
     */
    public RelativeLayout rootLayout;
    /**
     * 视频手势Layout
     */
    public GestureFrameLayout gestureLayout;
    /**
     * Set the first time showGuidePopup shows a popup and never reset. After that no later popup
     * is shown for this activity instance, even if init runs again.
     */
    public boolean popupShown;
    /**
     * 回放封面图
     */
    public ImageView coverView;
    /**
     * 操作栏是否隐藏
     */
    public boolean isOperateHidden;
    /**
     * 回放加载中
     */
    public View loadingView;
    /**
     * 是否全屏填充
     */
    public boolean isFullFill;
    /**
     * 锁屏
     */
    public TextView lockScreenView;
    /**
     * Read in initData. It decides whether the background pause runs in onPause (when false) or in
     * onStop (when true), and whether the quick-note menu item and its red dot are used.
     */
    public boolean quickNoteEnabled;
    /**
     * 横屏固定
     */
    public TextView rotateScreenView;
    /**
     * 横竖屏下评论输入框的宽度
     */
    public int barrageInputWidth;
    /**
     * 弹幕
     */
    public FrameLayout barrageLayout;
    /**
     * 手势调节提示
     */
    public HintBubble hintBubble;
    /**
     * Created in code inside initView, next to the comment input. updateCommentInput still checks
     * it for null because it may run before initView.
     */
    public IconFontTextView emotionButton;
    /**
     * Replay id from the liveUuid intent extra. It is passed to checkUuidAndInit, to the praise
     * manager and to the barrage frame, and it is the key for saved history progress.
     */
    public String liveUuid;
    /**
     * 用来保留某些资源
     */
    public boolean keepResources;
    /**
     * 弹幕列表RecyclerView
     */
    public RecyclerView barrageRecyclerView;
    /** 上一个方向 */
    public int lastOrientation;
    /**
     * 业务等UI容器
     */
    public ViewGroup bizContainer;
    /**
     * When true, init applies LayoutHelper to rootLayout after starting the library load.
     */
    public boolean rootLayoutSetupEnabled;
    /**
     * 顶部容器
     */
    public View topContainer;
    /**
     * When true, onMediaStart keeps the cover until ReplayData records a rendered first frame. The
     * first-frame branch of onMediaInfo records that frame and hides the cover.
     */
    public boolean delayHideCover;
    /**
     * 底部容器
     */
    public View bottomContainer;
    /**
     * Chooses the newer paths: the flash-minutes cid comes from liveCid, video-to-text depends on
     * a non-empty liveCid, and another replay opens through navToLiveReplay.
     */
    public boolean newReplayFlowEnabled;
    /**
     * Shared overlay state. It is passed to HintBubble and to every GestureOverlayUtils show and
     * hide call, so brightness, volume, progress and speed hints share one bubble.
     */
    public final GestureTipState gestureHelper = new GestureTipState();
    /**
     * Main-thread handler for four kinds of delayed work, keyed by the MSG constants: hide
     * loading, retry play, hide the lock button and pick a background colour. Callers check
     * hasMessages or call removeMessages first, so at most one of each is queued. releaseSource
     * removes every pending message.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {

        private static transient IpChange $ipChange;

        @Override
        public void handleMessage(@NotNull Message message) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "936612262")) {
                ipChange.ipc$dispatch("936612262", new Object[] {this, message});
                return;
            }
            super.handleMessage(message);
            switch (message.what) {
                // Sent 200 ms after buffering ends, so the spinner goes away even when no start
                // callback hides it.
                case MSG_FORCE_HIDE_LOADING:
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
                // Queued by onMediaError for the -404 retry. The playback is prepared again first,
                // then startPlay repeats its permission and network checks.
                case MSG_RETRY_PLAY:
                    ReplayManager.getInstance().preparePlayback();
                    startPlay();
                    break;
                case MSG_HIDE_LOCK_SCREEN:
                    if (lockScreenView != null) {
                        lockScreenView.setVisibility(View.GONE);
                    }
                    break;
                // Sent after each start, delayed by getColorPickDelaySeconds seconds. The sender
                // removes any pending copy first, so only the latest start picks a colour.
                case MSG_COLOR_PICKER:
                    ColorPickerUtils.pickBackgroundColor(videoKit, new ColorPickerUtils.IBackGroundColorCallback() {

                        private static transient IpChange $ipChange;

                        @Override
                        public void onColorGet(int color) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-1447513750")) {
                                ipChange.ipc$dispatch("-1447513750", new Object[] {this, color});
                                return;
                            }
                            // Animates the root background from the default player colour to the
                            // picked colour over 500 ms. ArgbEvaluator blends each channel
                            // separately; plain int interpolation would pass through unrelated
                            // colours.
                            ValueAnimator objectAnimator = ObjectAnimator.ofInt(rootLayout, "backgroundColor",
                                new int[] {ResourceUtils.getColor(LiveColorRes.live_player_bg), color});
                            objectAnimator.setDuration(500L);
                            objectAnimator.setEvaluator(new ArgbEvaluator());
                            objectAnimator.start();
                            // Only a MediaPlayCenter instance takes the colour itself; any other
                            // player keeps its own background.
                            if (videoKit instanceof MediaPlayCenter) {
                                ((MediaPlayCenter) videoKit).setBackgroundColor(color);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 隐藏手势提示
     */
    public final Runnable hideTipRunnable = new Runnable() {

        private static transient IpChange $ipChange;

        @Override
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "976227784")) {
                ipChange.ipc$dispatch("976227784", new Object[] {this});
                return;
            }
            // Posted by the GestureOverlayUtils show calls so the hint hides after a while.
            // releaseSource removes it from MainHandler3, so it cannot run after teardown.
            GestureOverlayUtils.hide(gestureHelper);
        }
    };
    /**
     * 顶部、底部容器消费触摸事件
     */
    public final View.OnTouchListener consumeTouchListener = new View.OnTouchListener() {

        private static transient IpChange $ipChange;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "98404823")) {
                return (Boolean) ipChange.ipc$dispatch("98404823", new Object[] {this, view, motionEvent});
            }
            // Consumes every touch on the top and bottom containers. Taps on their empty areas
            // then never reach rootLayout's click listener, which would toggle the controls.
            return true;
        }
    };
    public final BarrageInputListener barrageInputListener = new BarrageInputListener() {

        private static transient IpChange $ipChange;

        @Override
        public void onInputMoveUp(int height) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-2142276590")) {
                ipChange.ipc$dispatch("-2142276590", new Object[] {this, height});
                return;
            }
            ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) barrageLayout.getLayoutParams();
            if (layoutParams != null) {
                // Moves the barrage list above the input panel: the panel height plus 70 dp. If 70
                // dp converts to 210 px, a 300 px panel gives a 510 px bottom margin. After the
                // move the list scrolls to the newest message.
                layoutParams.bottomMargin = height + ActivityUtils.dp2px(ReplayActivity.this, 70.0F);
                barrageLayout.setLayoutParams(layoutParams);
                scrollBarrageToBottom();
            }
        }

        @Override
        public void onInputPanelVisibilityChanged(int visibility) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1555295644")) {
                ipChange.ipc$dispatch("-1555295644", new Object[] {this, visibility});
                return;
            }
            // Opening the panel hides the controls. Closing it shows them again, restores the
            // orientation-based barrage margins that onInputMoveUp replaced, scrolls to the newest
            // message and hides the system bars once more.
            if (visibility == View.VISIBLE) {
                hideOperateViews();
            } else {
                showOperateViews();
                updateBarrageLayoutByOrientation();
                scrollBarrageToBottom();
                ActivityStack.hideSystemBars(ReplayActivity.this);
            }
        }

        @Override
        public void onSendAction(String text) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1834743567")) {
                ipChange.ipc$dispatch("1834743567", new Object[] {this, text});
                return;
            }
            // Empty text is dropped in onSendBarrage, so only non-empty text reaches the network
            // call.
            onSendBarrage(text);
        }
    };

    /**
     * 本地追加一条自己发送的弹幕
     */
    public final void appendLocalBarrage(@Nullable String liveContent) {
        // Makes a message the sender sees at once, without waiting for the server. The nick comes
        // from ReplayData and falls back to the current user's nick when empty. The timestamp is
        // the current time. The list is made visible again unless the user has switched barrages
        // off.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1718883686")) {
            ipChange.ipc$dispatch("1718883686", new Object[] {this, liveContent});
            return;
        }
        BarrageMessage message = new BarrageMessage();
        message.isLiveBarrage = true;
        message.liveNick = !TextUtils.isEmpty(replayInfo.userNick) ? replayInfo.userNick : CurrentUserProvider.getCurrentNick();
        message.liveContent = liveContent;
        message.timestamp = ActivityUtils.now();
        if (barrageFrame != null) {
            List<BarrageMessage> list = new ArrayList<>(1);
            list.add(message);
            barrageFrame.appendMessages(list);
        }
        if (!ReplayManager.getInstance().isBarrageClosed() && !barrageLayout.isShown()) {
            barrageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until initPlugins has created the controller.
     */
    public void showInputPanel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1955474815")) {
            ipChange.ipc$dispatch("-1955474815", new Object[] {this});
            return;
        }
        InputPanelController controller = inputPanelController;
        if (controller != null) {
            controller.showInputPanel();
        }
    }

    /**
     * Refused while projecting. checkFloatWindowPermission returns true when it has started a
     * permission request. In that case the grant callback enters the window later; otherwise the
     * window is entered here at once.
     */
    public final void onFloatWindowClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-34683350")) {
            ipChange.ipc$dispatch("-34683350", new Object[] {this});
            return;
        }
        if (isProjecting()) {
            ToastUtils2.showToast(StringResIds.dt_live_float_disable_projection);
            return;
        }
        if (!checkFloatWindowPermission()) {
            enterFloatWindow();
        }
    }

    /**
     * Applies fetched or cached live info. It publishes the detail event, copies fields into
     * activity state, sets the play URL and resume position, and fills the title, praise, barrage
     * and extension views. Then it loads live config, and playback is prepared only inside that
     * callback. Nothing happens when the activity is inactive or the object is null.
     */
    public final void onGetLiveInfo(LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "26032182")) {
            ipChange.ipc$dispatch("26032182", new Object[] {this, liveInfoObject});
            return;
        }
        if (ActivityUtils.isActive(this) && liveInfoObject != null) {
            ReplayManager.getInstance().publishEvent(Event.DATA_GET_LIVE_DETAIL, liveInfoObject);
            liveTitle = liveInfoObject.title;
            recordStatus = NumberParser.parseInt(liveInfoObject.liveRecordStatus);
            publicLandingUrl = liveInfoObject.publicLandingUrl;
            publicType = liveInfoObject.publicType;
            coverUrl = liveInfoObject.coverUrl;
            interactionSetting = liveInfoObject.liveInteractionSetting;
            // isLandscape describes the video, not the screen; a value of 1 means a landscape
            // video. With the gray switch on, a portrait video starts in full-fill mode.
            isLandscape = liveInfoObject.isLandscape == 1;
            if (LiveFeatures.isLiveGrayOpen("enable_portrait_video_full_fill_android")) {
                isFullFill = !isLandscape;
            }
            // Writes the anchor device back into the launch intent, so later readers of
            // getIntent() can see it.
            getIntent().putExtra("intent_key_anchor_device", liveInfoObject.anchorDevice);
            // Replaces the URL and key set in initData with the ones from live info. The watch
            // progress below becomes the resume point for the next start.
            ReplayManager.getInstance().setPlaybackUrl(liveInfoObject.playUrl, liveInfoObject.token);
            // 续播进度
            ReplayManager.getInstance().setSeekPosition(liveInfoObject.watchProgressMs);
            OneLiveLogger.log("LiveReplayActivity-onGetLiveInfo: playUrl = ", liveInfoObject.playUrl, "; title = ",
                liveTitle, "; cid = ", liveCid, "; uuid = ", liveUuid, "; ", interactionSetting);
            // Warns first if the anchor's reported status makes times unreliable. Then the cover
            // loads, using a fixed default image when coverUrl is empty.
            checkAnchorReportStatus(liveInfoObject.anchorReportStatusList);
            ((ImageMagician) Doraemon.getArtifact("IMAGE"))
                .setImageDrawable(coverView,
                    !TextUtils.isEmpty(coverUrl) ? coverUrl
                        : "https://cdn.example/live/replay_default_cover.jpg",
                    null);
            OrgNameProvider.AnchorInfo anchorInfo = OrgNameProvider.getAnchorInfo(liveInfoObject.anchorId);
            TitleData data = new TitleData();
            data.setTitle(liveTitle);
            data.setStatus(5);
            // A custom anchor view extension is used only when it has both an icon media id and a
            // title. Otherwise fillAnchorInfo tries the organisation's anchor info, then a profile
            // fetch.
            LiveRoomCustomExtensionItemObject anchorViewExt = getAnchorViewExtension();
            if (anchorViewExt != null && !TextUtils.isEmpty(anchorViewExt.iconMediaId)
                && !TextUtils.isEmpty(anchorViewExt.title)) {
                data.setAnchorName(anchorViewExt.title);
                data.setAvatarMediaId(anchorViewExt.iconMediaId);
            } else {
                fillAnchorInfo(titleWidget, data, anchorInfo, liveInfoObject.anchorId);
            }
            // The subtitle is the formatted uv count inserted into the watching-count string.
            String watchCount = NumberFormatter.format(liveInfoObject.uv);
            data.setSubtitle(getString(StringResIds.dt_live_n_watching, watchCount));
            titleWidget.setIntroduction(liveInfoObject.introduction);
            titleWidget.setData(data);
            // Praise is disabled only when a setting exists and disableThumbup is true; with no
            // setting it stays enabled.
            if (praiseManager != null) {
                praiseManager.setPraiseCount(liveInfoObject.praiseCount);
                // 设置点赞按钮状态
                praiseManager.setEnabled(!(interactionSetting != null && interactionSetting.disableThumbup));
            }
            // Barrage and extension views need live info, so they are built here rather than in
            // initView. More-live is inflated here only when keepResources is set.
            initBarrage(liveInfoObject);
            initExtView();
            if (keepResources) {
                initMoreLive();
            }
            // The clip guide replaces the menu guide only when the guide flag is on and clipping
            // is enabled for this replay.
            if (showGuide && isClipEnabled()) {
                createGuidePopup("live_replay_more_function_clip_has_shown",
                    getString(StringResIds.dt_live_guide_clip_online_tip));
            }
            // Runs after isLandscape is set, because the orientation choice and the layout depend
            // on the video's orientation.
            updateOrientation();
            // Playback waits for live config. preparePlay runs for a null config, for a failure
            // and for a normal success; the one exception is a success whose play permission
            // forbids playback.
            fetchLiveConfig(new DDCallback<LiveConfig>() {

                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(LiveConfig liveConfig) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1028271135")) {
                        ipChange.ipc$dispatch("-1028271135", new Object[] {this, liveConfig});
                        return;
                    }
                    // A null config still starts playback with whatever ReplayData already holds.
                    if (liveConfig == null) {
                        OneLiveLogger.log("ReplayActivity-getLiveConfig-onSuccess response null");
                        preparePlay();
                        return;
                    }
                    // Play, extra, praise and device settings are stored before the permission
                    // check, so they are in place when preparePlay starts the player.
                    replayInfo.setPlayConfig(liveConfig.playConfig);
                    replayInfo.setExtraConfig(liveConfig.extraConfig);
                    if (praiseManager != null) {
                        praiseManager.setConfig(liveConfig.praiseConfig);
                    }
                    PlayerDeviceConfig playerDeviceConfig = liveConfig.deviceConfig;
                    if (playerDeviceConfig != null) {
                        // The device config's second background colour arrives as text and is
                        // parsed to an int for ReplayData.
                        replayInfo.setBackgroundColor(NumberParser.parseInt(playerDeviceConfig.backgroundColorSecond));
                        OneLiveLogger.log("ReplayActivity-", "getLiveConfig onSuccess hardwareDecoderConfig ",
                            playerDeviceConfig.hardwareDecodeConfig);
                        replayInfo.setHardwareDecodeConfig(playerDeviceConfig.hardwareDecodeConfig);
                    }
                    // A forbidden result has already shown the error dialog, so the player is
                    // never prepared.
                    if (checkPlayForbidden()) {
                        return;
                    }
                    preparePlay();
                }

                @Override
                public void onFail(DDError error) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1727274718")) {
                        ipChange.ipc$dispatch("1727274718", new Object[] {this, error});
                        return;
                    }
                    // Config failure is not fatal; playback goes ahead without the new config.
                    preparePlay();
                }
            });
        }
    }

    /**
     * 是否可以全屏填充：非纯音频、视频方向与屏幕方向不一致且未投屏
     */
    public final boolean canFullFill() {
        // True only when screen and video orientation match, the media is not audio-only, and
        // nothing is projecting. A portrait screen with a portrait video (isLandscape false) gives
        // true. A portrait screen with a landscape video gives false. Screen orientation comes
        // from isPortrait, which reads the requested orientation.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1987344775")) {
            return (Boolean) ipChange.ipc$dispatch("1987344775", new Object[] {this});
        }
        return !replayInfo.isAudioOnly() && (isPortrait() && !isLandscape || !isPortrait() && isLandscape)
            && !isProjecting();
    }

    /**
     * 视频转文字
     */
    public final void createFlashMinutes() {
        // Asks the flash-minutes service to turn this replay into text. The creator is the anchor,
        // and the cid is liveCid on the new flow or the live info's cid otherwise. A loading
        // dialog covers the request; each callback dismisses it, but only while the activity is
        // alive.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-634942691")) {
            ipChange.ipc$dispatch("-634942691", new Object[] {this});
            return;
        }
        LiveInfoObject liveInfo = replayInfo.liveInfo;
        if (liveInfo == null) {
            OneLiveLogger.log("LiveReplayActivity: TAG_TO_FLASH_MINUTES, no live info obj.");
            ToastUtils2.showToast(StringResIds.unknown_error);
            return;
        }
        String cid = newReplayFlowEnabled ? liveCid : liveInfo.cid;
        LiveReplayConvertRequest request = new LiveReplayConvertRequest();
        request.setLiveUuid(liveInfo.liveUuid);
        request.setCreatorUid(liveInfo.anchorId);
        request.setCid(cid);
        showLoadingDialog();
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplay(this, request, new RequestCallback2<ConvertResult>() {

            private static transient IpChange $ipChange;

            @Override
            public void onLoadSuccess(ConvertResult result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "499326300")) {
                    ipChange.ipc$dispatch("499326300", new Object[] {this, result});
                    return;
                }
                if (ActivityUtils.isAlive(ReplayActivity.this)) {
                    ReplayActivity.this.dismissLoadingDialog();
                    if (result == null) {
                        OneLiveLogger.log("ReplayActivity-FlashMinutes onLoadSuccess result null");
                        return;
                    }
                    // Status 0 shows the success dialog, 1 shows the converting tip and 2 shows
                    // the request-failed toast. Any other value only dismisses the loading dialog.
                    int status = result.getStatus();
                    if (status != 0) {
                        if (status != 1) {
                            if (status == 2) {
                                ToastUtils2.showToast(StringResIds.dt_flash_minutes_request_fail);
                            }
                        } else {
                            ToastUtils2.showToast(StringResIds.dt_flash_minutes_live_convert_ing_tip);
                        }
                    } else {
                        new ConfirmDialog.Builder(ReplayActivity.this)
                            .setTitle(ReplayActivity.this.getString(StringResIds.dt_common_video_to_text))
                            .setMessage(ReplayActivity.this.getString(
                                StringResIds.dt_flash_minutes_live_convert_success_tip))
                            .setPositiveButton(StringResIds.dt_common_i_know, null).create().show();
                    }
                }
            }

            @Override
            public void onException(String code, String reason, Throwable cause) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "5023839")) {
                    ipChange.ipc$dispatch("5023839", new Object[] {this, code, reason, cause});
                    return;
                }
                // The log is written even after the activity has gone; the toast and dialog change
                // happen only while it is alive.
                OneLiveLogger.log(StringUtils4.concat(
                    "LiveReplayActivity: createFlashMinutesFromLiveReplay: onException: code = [", code,
                    "], reason = [", reason, "], cause = [", cause, "]"));
                if (ActivityUtils.isAlive(ReplayActivity.this)) {
                    ReplayActivity.this.dismissLoadingDialog();
                    ToastUtils2.showToast(reason);
                }
            }
        });
    }

    /**
     * Publishes the speed event, then passes the rate's float value to the player as a numeric
     * property. The rate is not stored, so a long press can apply 2x for a while and then restore
     * the rate held in ReplayManager.
     */
    public final void applyPlayRate(RecordRateFrame.Rate rate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-323265538")) {
            ipChange.ipc$dispatch("-323265538", new Object[] {this, rate});
            return;
        }
        if (videoKit != null) {
            ReplayManager.getInstance().publishEvent(Event.COMMON_CHANGE_SPEED, rate);
            videoKit.setPropertyFloat(10003, rate.rate);
        }
    }

    /**
     * Projection is blocked when LiveUtils reports it disabled for the current watermark state.
     * The controller exists only after initProjection, so a call before that does nothing.
     */
    public final void onProjectionClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2118217355")) {
            ipChange.ipc$dispatch("2118217355", new Object[] {this});
            return;
        }
        if (LiveUtils.checkProjectionDisabled(ReplayManager.getInstance().isWaterMaskEnabled())) {
            return;
        }
        ProjectionViewController controller = projectionController;
        if (controller != null) {
            controller.clickProjection();
        }
    }

    /**
     * Applies a rate the user chose. It is saved in ReplayManager first, so long-press release and
     * the rate dialog restore this value. Then it is applied to the player, shown on the speed
     * button and confirmed with a toast.
     */
    public final void changePlayRate(RecordRateFrame.Rate rate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1711691295")) {
            ipChange.ipc$dispatch("1711691295", new Object[] {this, rate});
            return;
        }
        PraiseTracker.trackClickValue("Speed", StringUtils4.concat(rate.rate, "X"));
        ReplayManager.getInstance().setRate(rate);
        applyPlayRate(rate);
        updateSpeedText(rate);
        ToastUtils2.showToast(getString(StringResIds.dt_live_change_speed_success_tips, Float.valueOf(rate.rate)));
    }

    /**
     * The red dot is cleared before the orientation check, so a tap in landscape still removes it
     * while only showing the portrait-only toast. anchorId is 0 when no live info has loaded.
     */
    public final void onQuickNoteClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-558362243")) {
            ipChange.ipc$dispatch("-558362243", new Object[] {this});
            return;
        }
        LiveSettings.clearRedDot("live_quick_note");
        boolean isPortrait = isPortrait();
        OneLiveLogger.log("ReplayActivity-onQuickNoteClick isPortrait: ", isPortrait);
        if (!isPortrait) {
            ToastUtils2.showToast(StringResIds.dt_live_quick_note_require_portrait_tips);
            return;
        }
        LiveInfoObject liveInfoObject = replayInfo.liveInfo;
        long anchorId = liveInfoObject == null ? 0L : liveInfoObject.anchorId;
        LiveUtils.showQuickNote(this, liveUuid, liveCid, anchorId);
    }

    /**
     * 需要悬浮窗权限时发起申请，返回是否已发起申请
     */
    public final boolean checkFloatWindowPermission() {
        // Returns true when a request has been started, and false when no permission is needed. A
        // denial only shows a toast; a grant enters the float window from the callback.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-522515594")) {
            return (Boolean) ipChange.ipc$dispatch("-522515594", new Object[] {this});
        }
        if (DeviceSupport.needsOverlayPermission()) {
            PermissionUtils.requestPermissions(this, 0, new String[] {"android.permission.SYSTEM_ALERT_WINDOW"},
                new PermissionCallback() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void onDenied() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1627211867")) {
                            ipChange.ipc$dispatch("-1627211867", new Object[] {this});
                            return;
                        }
                        super.onDenied();
                        ToastUtils2.showToast(StringResIds.dt_live_float_window_permission_background_tips);
                    }

                    @Override
                    public void grant() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "2049668175")) {
                            ipChange.ipc$dispatch("2049668175", new Object[] {this});
                            return;
                        }
                        enterFloatWindow();
                    }
                });
            return true;
        }
        return false;
    }

    /**
     * The popup is anchored to the function-menu button. It is shown at once only when the guide
     * flag is set and the window has focus; otherwise onWindowFocusChanged shows it through
     * showGuidePopup.
     */
    public final void createGuidePopup(String key, String tip) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1835650718")) {
            ipChange.ipc$dispatch("-1835650718", new Object[] {this, key, tip});
            return;
        }
        tipPopup = new GuideTipPopup(functionMenuView, key, tip, 5);
        tipPopup.setShadowColor(ResourceUtils.getColor(LiveColorRes.live_tip_popup_shadow_color_dark));
        tipPopup.setBackgroundColor(ResourceUtils.getColor(LiveColorRes.live_tip_popup_bg_color_dark));
        if (showGuide && hasWindowFocus()) {
            showGuidePopup();
        }
    }

    /**
     * Marks playback for resuming only when it is playing and not moving to the small window. It
     * pauses unless playback is in the small window or background play is allowed. With background
     * play on, the flag is still set, but onResume finds the player playing and does not restart
     * it.
     */
    public final void pauseOnBackground() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2126775472")) {
            ipChange.ipc$dispatch("2126775472", new Object[] {this});
            return;
        }
        if (isPlaying() && !ReplayManager.getInstance().isInSmallWindow()) {
            resumePlayPending = true;
        }
        if (!ReplayManager.getInstance().isInSmallWindow() && !ReplayManager.getInstance().isBackgroundPlayAllowed()) {
            pausePlay();
        }
    }

    /**
     * 不允许播放时提示并返回 true
     */
    public final boolean checkPlayForbidden() {
        // A null permission result counts as allowed. A denial shows its own message, or a generic
        // error when the message is empty, and returns true.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1354560997")) {
            return (Boolean) ipChange.ipc$dispatch("-1354560997", new Object[] {this});
        }
        PlayPermissionResult result = replayInfo.getPlayPermission();
        if (result != null && !result.allowed) {
            OneLiveLogger.log("ReplayActivity-startPlay: not allow play");
            ActivityUtils.showErrorDialog(this,
                !TextUtils.isEmpty(result.message) ? result.message : getString(StringResIds.unknown_error));
            return true;
        }
        return false;
    }

    /**
     * Creates the listener once and reuses it until releaseSource clears it. Each call registers
     * it on the current videoKit, which must already be non-null; initVideoView ensures this. The
     * listener turns player events into UI updates, statistics, retries and saved progress.
     */
    public final void registerMediaListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1951787950")) {
            ipChange.ipc$dispatch("1951787950", new Object[] {this});
            return;
        }
        if (mediaLifecycleListener == null) {
            mediaLifecycleListener = new IMediaPlayLifecycleListener() {

                private static transient IpChange $ipChange;
                // Counts -404 retries for this listener. A first rendered frame or a final error
                // resets it to 0.
                public int retryCount;
                // Taken from the manager when the listener is created, so every callback updates
                // the same statistics object.
                public final PlayStatistics playStatistics = ReplayManager.getInstance().getPlayStatistics();

                @Override
                public void onMediaComplete(IMediaPlayer player) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-495930826")) {
                        ipChange.ipc$dispatch("-495930826", new Object[] {this, player});
                        return;
                    }
                    // resetProgress has already set currentProgress to 0, so saveProgress stores 0
                    // and the next visit starts from the beginning. Keep-screen-on is turned off
                    // because playback has stopped.
                    ReplayActivity.this.resetProgress();
                    loadingView.setVisibility(View.GONE);
                    if (videoKit != null) {
                        videoKit.setKeepScreenOn(false);
                    }
                    // 保存历史纪录
                    saveProgress();
                }

                @Override
                public void onMediaError(IMediaPlayer player, int what, int extra) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-450704379")) {
                        ipChange.ipc$dispatch("-450704379", new Object[] {this, player, what, extra});
                        return;
                    }
                    // Progress and the spinner are reset before any retry, so a retry starts from
                    // an empty bar.
                    ReplayActivity.this.resetProgress();
                    loadingView.setVisibility(View.GONE);
                    final ReplayManager manager = ReplayManager.getInstance();
                    String playUrl = manager.getUrl();
                    // -110 连接超时，-5 无数据，用 httpdns 重新解析后重试
                    if (what == -110 || what == -5) {
                        // This path runs only when an HTTPDNS parser exists. The callback sets the
                        // resolved IP when it is non-empty, then sets up and restarts the player.
                        // The return skips retries and error reporting for these codes.
                        HttpDnsParse httpDnsParse = manager.getHttpDnsParse();
                        if (httpDnsParse != null) {
                            httpDnsParse.parseIps(playUrl, new HttpDnsParse.IParseIpsCallback() {

                                private static transient IpChange $ipChange;

                                @Override
                                public void ipsResultCallBack(String ip, boolean isHttpFetchedIp) {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "209969377")) {
                                        ipChange.ipc$dispatch("209969377", new Object[] {this, ip, isHttpFetchedIp});
                                        return;
                                    }
                                    if (videoKit != null) {
                                        OneLiveLogger.log("httpDns wait to HttpDnsSetter start ip = " + ip);
                                        if (!TextUtils.isEmpty(ip)) {
                                            videoKit.setCdnIP(ip);
                                        }
                                        videoKit.setup();
                                        videoKit.start();
                                        if (advancedStatsEnabled) {
                                            manager.reportStopPlayer();
                                        }
                                    }
                                }
                            });
                            return;
                        }
                    }
                    // shouldRetry passes while retryCount is 0 to 4, which allows five retries;
                    // the sixth -404 falls through to reporting. A retry is queued 200 ms later
                    // only if none is already pending.
                    if (shouldRetry(what)) {
                        OneLiveLogger.log("Player onError, what = -404", " retryCount = " + retryCount);
                        retryCount++;
                        if (!uiHandler.hasMessages(MSG_RETRY_PLAY)) {
                            uiHandler.sendEmptyMessageDelayed(MSG_RETRY_PLAY, 200L);
                        }
                        return;
                    }
                    // Final error: the retry counter is cleared, statistics and the scene report
                    // record the failure, a toast appears only for -404, and both error reports
                    // get the code and extra value.
                    retryCount = 0;
                    playStatistics.onPlayerError(String.valueOf(what));
                    AvBaseBridgeFactory.reportScene("scene_live_record", "1");
                    if (what == -404) {
                        ToastUtils2.showToast(StringResIds.dt_lv_replay_failed);
                    }
                    PlayErrorReporter.report(String.valueOf(what), String.valueOf(extra), liveUuid, playUrl,
                        ReplayManager.getInstance().getPlayStatistics().getData());
                    ImLogger2.error("live", null,
                        StringUtils4.join("Play error, what=", String.valueOf(what), "extra=", String.valueOf(extra)));
                }

                @Override
                public void onMediaInfo(IMediaPlayer player, long what, long extra, long bufferingTime, Object obj) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-735471531")) {
                        ipChange.ipc$dispatch("-735471531", new Object[] {this, player, what, extra, bufferingTime, obj});
                        return;
                    }
                    if (what == 3L) {
                        // 首帧渲染
                        AvBaseBridgeFactory.reportScene("scene_live_record", "0");
                        // A rendered frame ends any retry sequence, so a later -404 starts
                        // counting from 0 again.
                        retryCount = 0;
                        coverView.setVisibility(View.GONE);
                        // With delayed cover hiding, ReplayData records the first frame, so a
                        // later onMediaStart can hide the cover too.
                        if (delayHideCover) {
                            replayInfo.onFirstFrameRendered();
                        }
                        loadingView.setVisibility(View.GONE);
                        playStatistics.updateState((byte) 1);
                        playStatistics.onRenderStart();
                        // The first-frame cost sent to the worker is renderCost with advanced
                        // stats and firstFrameCost otherwise.
                        PlayHolmesWorker worker = ReplayManager.getInstance().getHolmesWorker();
                        if (worker != null) {
                            PlayStatistics.PlaybackMetricsSnapshot snapshot = playStatistics.getSnapshot();
                            Map<String, String> map = new HashMap<>();
                            map.put("event", "play_to_first_video_frame");
                            if (advancedStatsEnabled) {
                                map.put("cost", String.valueOf(snapshot.renderCost));
                            } else {
                                map.put("cost", String.valueOf(snapshot.firstFrameCost));
                            }
                            worker.onEvent("play_flow", "play_to_first_video_frame", map);
                        }
                        // Decoder statistics are recorded only for TaobaoMediaPlayer. The stream
                        // type comes from the live info's enableH265 flag, and the decoder type
                        // from whether that player is decoding in hardware.
                        if (player instanceof TaobaoMediaPlayer) {
                            boolean isH265 = replayInfo.liveInfo != null && replayInfo.liveInfo.enableH265;
                            PlayDecoderTypeStatistician.Companion.getInstance().setScene("replay")
                                .setProcessorName(ProcessorNameUtils.getProcessorName())
                                .setHardwareDecodeEnabled(replayInfo.isHardwareDecodeEnabled())
                                .setH265HardwareDecodeEnabled(replayInfo.isH265HardwareDecodeEnabled())
                                .setStreamType(isH265 ? PlayDecoderTypeStatistician.StreamType.STREAM_H265
                                    : PlayDecoderTypeStatistician.StreamType.STREAM_H264)
                                .setDecoderType(((TaobaoMediaPlayer) player).isHardwareDecode()
                                    ? PlayDecoderTypeStatistician.DecoderType.DECODER_MEDIA_CODEC
                                    : PlayDecoderTypeStatistician.DecoderType.DECODER_FFMPEG);
                        }
                    } else if (what == 702L) {
                        // 缓冲结束
                        playStatistics.onBufferEnd();
                        // The spinner hides 200 ms after buffering ends, not at once, and only one
                        // hide is queued at a time.
                        if (!uiHandler.hasMessages(MSG_FORCE_HIDE_LOADING)) {
                            uiHandler.sendEmptyMessageDelayed(MSG_FORCE_HIDE_LOADING, 200L);
                        }
                    } else if (what == 701L) {
                        // 缓冲开始
                        playStatistics.onBuffering();
                        // The spinner is shown only when it is not already on screen.
                        if (!loadingView.isShown()) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    } else if (what == 10002L) {
                        // This code only moves the statistics state to 2.
                        playStatistics.updateState((byte) 2);
                    }
                }

                @Override
                public void onMediaPause(IMediaPlayer player, boolean isPausedBySeek) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-139634591")) {
                        ipChange.ipc$dispatch("-139634591", new Object[] {this, player, isPausedBySeek});
                        return;
                    }
                    // The play icon is shown and progress is saved on every pause, including the
                    // background pause, so leaving the page keeps the position.
                    playPauseView.setImageResource(LiveDrawableRes.avsdk_video_btn_start);
                    loadingView.setVisibility(View.GONE);
                    // 暂停之后，保存历史记录
                    saveProgress();
                }

                @Override
                public void onMediaPrepared(IMediaPlayer player) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1280111930")) {
                        ipChange.ipc$dispatch("1280111930", new Object[] {this, player});
                        return;
                    }
                    // The bar is cleared and the total duration is shown. A negative duration
                    // leaves the total text unchanged.
                    ReplayActivity.this.resetProgress();
                    int duration = videoKit.getDuration();
                    OneLiveLogger.log("LiveReplayActivity-onMediaPrepared: total = ", duration);
                    if (duration >= 0) {
                        totalTimeView.setText(NumberFormatter.formatDuration(duration));
                    }
                }

                @Override
                public void onMediaProgressChanged(int position, int secondaryPosition, int total) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1889512059")) {
                        ipChange.ipc$dispatch("-1889512059", new Object[] {this, position, secondaryPosition, total});
                        return;
                    }
                    // Skipped while seeking and when the position has not changed. The bar runs
                    // from 0 to 1000: position 45,000 ms of a 60,000 ms total gives ceil(0.75 ×
                    // 1000) = 750, and a zero total gives 0. The position text is capped at the
                    // total, and the secondary value is multiplied by 10.
                    if (!isSeeking && position != currentProgress) {
                        currentProgress = position;
                        int progress = total > 0 ? (int) Math.ceil(position * 1.0F / total * 1000.0F) : 0;
                        totalTimeView.setText(NumberFormatter.formatDuration(total));
                        positionView.setText(NumberFormatter.formatDuration(Math.min(position, total)));
                        progressBar.setProgress(progress);
                        progressBar.setSecondaryProgress(secondaryPosition * 10);
                        currentProgress = position;
                    }
                }

                @Override
                public void onMediaStart(IMediaPlayer player) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1013238977")) {
                        ipChange.ipc$dispatch("-1013238977", new Object[] {this, player});
                        return;
                    }
                    // The cover hides on start unless delayed hiding is on and no frame has
                    // rendered yet.
                    if (!delayHideCover || replayInfo.isFirstFrameRendered()) {
                        coverView.setVisibility(View.GONE);
                    }
                    playPauseView.setImageResource(LiveDrawableRes.avsdk_video_btn_pause);
                    // On the first start the spinner stays until the first frame hides it. On
                    // later starts, such as resuming after a pause, it hides at once.
                    if (mediaStarted) {
                        loadingView.setVisibility(View.GONE);
                    } else {
                        mediaStarted = true;
                    }
                    if (videoKit != null) {
                        videoKit.setKeepScreenOn(true);
                    }
                    // Each start reschedules the colour pick, replacing any pending one.
                    if (LiveFeatures.isColorPickerEnabled()) {
                        uiHandler.removeMessages(MSG_COLOR_PICKER);
                        uiHandler.sendEmptyMessageDelayed(MSG_COLOR_PICKER,
                            replayInfo.getColorPickDelaySeconds() * 1000L);
                    }
                }

                /**
                 * 回放生成中的 -404 错误最多重试 5 次
                 */
                public final boolean shouldRetry(int what) {
                    // True only for -404 while the replay is still being produced (recordStatus 1)
                    // and fewer than five retries have been made.
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-813325178")) {
                        return (Boolean) ipChange.ipc$dispatch("-813325178", new Object[] {this, what});
                    }
                    return recordStatus == 1 && what == -404 && retryCount < 5;
                }

                @Override
                public void onMediaClose() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "138960013")) {
                        ipChange.ipc$dispatch("138960013", new Object[] {this});
                    }
                }

                @Override
                public void onMediaPlay(IMediaPlayer player) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1803142095")) {
                        ipChange.ipc$dispatch("-1803142095", new Object[] {this, player});
                        return;
                    }
                    // A play event is handled exactly like a start.
                    onMediaStart(player);
                }

                @Override
                public void onMediaSeekComplete(IMediaPlayer player) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1474911026")) {
                        ipChange.ipc$dispatch("-1474911026", new Object[] {this, player});
                    }
                }

                @Override
                public void onMediaSeekTo(int timeMs) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "2135121361")) {
                        ipChange.ipc$dispatch("2135121361", new Object[] {this, timeMs});
                    }
                }
            };
        }
        // Registered even when the listener already existed, so a new videoKit also receives
        // events.
        videoKit.registerMediaLifecycleListener(mediaLifecycleListener);
    }

    /**
     * Only hides the dot once nothing is pending; showing it again is initMoreRedDot's job.
     */
    public final void updateMoreRedDot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1634250030")) {
            ipChange.ipc$dispatch("-1634250030", new Object[] {this});
            return;
        }
        if (moreRedDotView != null && !hasRedDot()) {
            moreRedDotView.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters. Pending handler work goes first, so no retry or colour pick touches a
     * released player. Then the listener is unregistered, then the widgets are released. With
     * keepResources the references are also cleared, so init after onNewIntent builds fresh ones.
     * ReplayManager is destroyed only when playback is not continuing in the small window.
     */
    public final void releaseSource() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "321242915")) {
            ipChange.ipc$dispatch("321242915", new Object[] {this});
            return;
        }
        OneLiveLogger.log("LiveReplayActivity-releaseSource");
        dismissLoadingDialog();
        GuideTipPopup popup = tipPopup;
        if (popup != null) {
            popup.dismiss();
            tipPopup = null;
        }
        // A null token removes every callback and message, so nothing queued by this activity runs
        // after teardown.
        uiHandler.removeCallbacksAndMessages(null);
        MainHandler3.get().removeCallbacks(hideTipRunnable);
        IVideoKit kit = videoKit;
        if (kit != null) {
            IMediaPlayLifecycleListener listener = mediaLifecycleListener;
            if (listener != null) {
                kit.unregisterMediaLifecycleListener(listener);
                mediaLifecycleListener = null;
            }
            // Clearing the reference makes initVideoKit and initVideoView fetch a player again on
            // the next init.
            videoKit = null;
        }
        RecordBarrageFrame frame = barrageFrame;
        if (frame != null) {
            frame.release();
            if (keepResources) {
                barrageFrame = null;
            }
        }
        PraiseManager manager = praiseManager;
        if (manager != null) {
            manager.reset();
            if (keepResources) {
                praiseManager = null;
            }
        }
        ScreenRotationController controller = screenRotationController;
        if (controller != null) {
            controller.release();
            screenRotationController = null;
        }
        IVideoSnapshotHelper helper = snapshotHelper;
        if (helper != null) {
            helper.release();
            snapshotHelper = null;
        }
        ProjectionViewController projection = projectionController;
        if (projection != null) {
            // 投屏中需要先退出投屏
            if (projection.isProjecting()) {
                projectionController.clickProjection();
            }
            projectionController.release();
            if (keepResources) {
                projectionController = null;
            }
        }
        // While the small window is playing, the manager and its player must stay alive for that
        // window.
        if (!ReplayManager.getInstance().isInSmallWindow()) {
            ReplayManager.getInstance().destroy();
        }
        // Both callbacks are cleared so the manager cannot call back into this activity after it
        // is gone.
        ReplayManager.getInstance().setInteractionRoomCallback(null);
        ReplayManager.getInstance().clearReplyCallback();
        CardExtensionWidget widget = cardExtensionWidget;
        if (widget != null) {
            widget.release();
            if (keepResources) {
                cardExtensionWidget = null;
            }
        }
        InputPanelController panel = inputPanelController;
        if (panel != null) {
            panel.release();
            if (keepResources) {
                inputPanelController = null;
            }
        }
        // These views came from ViewStubs. Clearing the references is needed for a fresh init
        // after a new intent, because each inflate method creates a widget only when its field is
        // null.
        if (keepResources) {
            if (moreLiveWidget != null) {
                moreLiveWidget = null;
            }
            if (moreRedDotView != null) {
                moreRedDotView = null;
            }
            if (anchorExtensionWidget != null) {
                anchorExtensionWidget = null;
            }
            if (bottomToolsWidget != null) {
                bottomToolsWidget = null;
            }
        }
    }

    /**
     * A portrait screen with a landscape video uses the half-screen margin, because the video sits
     * at the top. Otherwise the bottom margin, left margin and list height follow the screen
     * orientation.
     */
    public final void updateBarrageLayout(boolean isPortrait) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-621904889")) {
            ipChange.ipc$dispatch("-621904889", new Object[] {this, isPortrait});
            return;
        }
        ViewGroup.MarginLayoutParams barrageParams = (ViewGroup.MarginLayoutParams) barrageLayout.getLayoutParams();
        if (isPortrait && isLandscape) {
            barrageParams.bottomMargin = DimenValues.halfScreenBottomMargin;
            barrageParams.leftMargin = DimenConst.sideMargin;
            barrageParams.height = getResources().getDimensionPixelSize(DimenRes.live_barrage_list_height_portrait);
        } else {
            barrageParams.bottomMargin = isPortrait ? DimenValues.portraitBarrageBottomMargin
                : DimenValues.landscapeBarrageBottomMargin;
            barrageParams.leftMargin = isPortrait ? DimenConst.sideMargin : DimenValues.landscapeSideMargin;
            barrageParams.height = isPortrait
                ? getResources().getDimensionPixelSize(DimenRes.live_barrage_list_height_portrait)
                : getResources().getDimensionPixelSize(DimenRes.live_barrage_list_height_landscape);
        }
        barrageLayout.setLayoutParams(barrageParams);
    }

    /**
     * The play icon, position text (formatted 0) and both bars return to their start state. The
     * saved progress is left alone.
     */
    public void resetProgress() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "787430768")) {
            ipChange.ipc$dispatch("787430768", new Object[] {this});
            return;
        }
        currentProgress = 0;
        playPauseView.setImageResource(LiveDrawableRes.avsdk_video_btn_start);
        positionView.setText(NumberFormatter.formatDuration(currentProgress));
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
    }

    /**
     * Sends through the player plugin's barrage plugin, and nothing is sent when that plugin is
     * null. The interaction setting's disableSyncGroupMsg is applied before each send. Only a true
     * response adds the message locally and scrolls to it.
     */
    public final void sendBarrage(@Nullable final String text) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-741584061")) {
            ipChange.ipc$dispatch("-741584061", new Object[] {this, text});
            return;
        }
        if (!ActivityUtils.isActive(this)) {
            return;
        }
        ILivePlayerPlugin.IBarragePlayerPlugin barragePlayerPlugin = livePlayerPlugin.getBarragePlayerPlugin();
        if (barragePlayerPlugin != null) {
            OneLiveLogger.log("send barrage: ", text);
            barragePlayerPlugin.setDisableSyncGroupMsg(
                interactionSetting != null && interactionSetting.disableSyncGroupMsg);
            barragePlayerPlugin.sendBarrage(text, CallbackWrapper.wrap(new com.alibaba.wukong.Callback<Boolean>() {

                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(Boolean rspMode) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1268100161")) {
                        ipChange.ipc$dispatch("1268100161", new Object[] {this, rspMode});
                        return;
                    }
                    // A null or false response is treated as a failure and shows a generic error.
                    if (rspMode != null && rspMode) {
                        appendLocalBarrage(text);
                        scrollBarrageToBottom();
                    } else {
                        OneLiveLogger.log("[sendTxt] rspMode = null");
                        ToastUtils2.showToast(StringResIds.unknown_error);
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1581693524")) {
                        ipChange.ipc$dispatch("1581693524", new Object[] {this, code, reason});
                        return;
                    }
                    // The server's reason is shown when present; otherwise a generic error is
                    // shown.
                    if (!TextUtils.isEmpty(reason)) {
                        ToastUtils2.showToast(reason);
                    } else {
                        ToastUtils2.showToast(StringResIds.unknown_error);
                    }
                }

                @Override
                public void onProgress(Boolean data, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "753840324")) {
                        ipChange.ipc$dispatch("753840324", new Object[] {this, data, progress});
                    }
                }
            }, com.alibaba.wukong.Callback.class, this));
        }
    }

    /**
     * Uses the actual screen orientation from ActivityStack, not the requested one that isPortrait
     * reads.
     */
    public final void updateBarrageLayoutByOrientation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1334596500")) {
            ipChange.ipc$dispatch("-1334596500", new Object[] {this});
            return;
        }
        updateBarrageLayout(!ActivityStack.isLandscape(this));
    }

    /**
     * Inflated at most once. After inflation the stub leaves the view tree, so this field is the
     * only handle and the null check stops a second inflate.
     */
    public final void inflateAnchorExtension() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1082697805")) {
            ipChange.ipc$dispatch("-1082697805", new Object[] {this});
            return;
        }
        if (anchorExtensionWidget == null) {
            anchorExtensionWidget =
                (AnchorExtensionWidget) ((ViewStub) findViewById(LiveResIds.stub_anchor_extension)).inflate();
        }
    }

    /**
     * Posted to the main handler so the scroll runs after the appended item or margin change has
     * been applied. It is skipped until initBarrage creates the listener.
     */
    public final void scrollBarrageToBottom() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1653003328")) {
            ipChange.ipc$dispatch("-1653003328", new Object[] {this});
            return;
        }
        if (scrollChangeListener != null) {
            MainHandler3.get().post(new Runnable() {

                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1634291176")) {
                        ipChange.ipc$dispatch("1634291176", new Object[] {this});
                        return;
                    }
                    scrollChangeListener.scrollToBottom();
                }
            });
        }
    }

    /**
     * Inflated on first use only, for the same reason as the anchor extension stub.
     */
    public final void inflateCardExtension() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1017857266")) {
            ipChange.ipc$dispatch("-1017857266", new Object[] {this});
            return;
        }
        if (cardExtensionWidget == null) {
            cardExtensionWidget =
                (CardExtensionWidget) ((ViewStub) findViewById(LiveResIds.stub_float_card_extension)).inflate();
        }
    }

    /**
     * Null or empty input is ignored before any network work starts.
     */
    public final void onSendBarrage(String text) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "366810940")) {
            ipChange.ipc$dispatch("366810940", new Object[] {this, text});
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sendBarrage(text);
    }

    /**
     * Takes one of three routes. Cached live info with a play URL is applied directly. If the
     * plugin's checkParams returns true, the player starts from the URL set in initData, and both
     * the detail request and onGetLiveInfo are skipped. Otherwise details are requested from the
     * server.
     */
    public final void fetchLiveInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "582638673")) {
            ipChange.ipc$dispatch("582638673", new Object[] {this});
            return;
        }
        // 存在liveInfo时,直接使用
        LiveInfoObject liveInfo = replayInfo.liveInfo;
        if (liveInfo != null && !TextUtils.isEmpty(liveInfo.playUrl)) {
            onGetLiveInfo(replayInfo.liveInfo);
            return;
        }
        OneLiveLogger.log(StringUtils4.join("fetchLiveInfo uuid = "), liveUuid);
        if (livePlayerPlugin.checkParams()) {
            initVideoView();
            return;
        }
        com.alibaba.wukong.Callback callback = CallbackWrapper.wrap(new com.alibaba.wukong.Callback<LiveInfoObject>() {

            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(LiveInfoObject liveInfoObject) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1989733332")) {
                    ipChange.ipc$dispatch("-1989733332", new Object[] {this, liveInfoObject});
                    return;
                }
                AvBaseBridgeFactory.reportScene("scene_live_record_get_detail", "0");
                // Kept in ReplayData, so getAnchorViewExtension, initExtView and later fetches can
                // use it.
                replayInfo.liveInfo = liveInfoObject;
                onGetLiveInfo(liveInfoObject);
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1669650638")) {
                    ipChange.ipc$dispatch("-1669650638", new Object[] {this, code, reason});
                    return;
                }
                OneLiveLogger.log("fetchLiveInfo failed, code=", code, ", reason=", reason, "; cid = ", liveCid,
                    "; uuid = ", liveUuid);
                AvBaseBridgeFactory.reportScene("scene_live_record_get_detail", "1");
                // After the activity has gone, the failure is only logged and reported.
                if (!ActivityUtils.isActive(ReplayActivity.this)) {
                    OneLiveLogger.log("ReplayActivity-", "getLiveInfo onException activity not active");
                    return;
                }
                OneLiveLogger.log("ReplayActivity-", "fetchLiveInfo onException nav2 H5 Page jumpUrl = ",
                    replayInfo.jumpUrl);
                // After a 500 ms delay, the jump URL opens in a web page and this activity
                // finishes with no transition animation.
                uiHandler.postDelayed(new Runnable() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1406054512")) {
                            ipChange.ipc$dispatch("1406054512", new Object[] {this});
                            return;
                        }
                        // 详情获取失败时打开 H5 页面
                        Bundle bundle = new Bundle();
                        bundle.putString("url", replayInfo.jumpUrl);
                        bundle.putBoolean("no_intercept_url", true);
                        MainModuleInterface.getInstance().openUrl(ReplayActivity.this, bundle);
                        ReplayActivity.this.overridePendingTransition(0, 0);
                        ReplayActivity.this.finish();
                    }
                }, 500L);
            }

            @Override
            public void onProgress(LiveInfoObject liveInfoObject, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1987132879")) {
                    ipChange.ipc$dispatch("-1987132879", new Object[] {this, liveInfoObject, progress});
                }
            }
        }, com.alibaba.wukong.Callback.class, this);
        livePlayerPlugin.fetchLiveInfo(callback);
    }

    /**
     * The icon comes from ReplayManager's closed state, so callers must update that state first,
     * as toggleBarrageList does. The input container shrinks to width 0 and becomes gone over 250
     * ms.
     */
    public final void hideBarrageList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1923862956")) {
            ipChange.ipc$dispatch("-1923862956", new Object[] {this});
            return;
        }
        AnimationUtils.fadeOut(barrageLayout, 250);
        AnimationUtils.animateWidth(barrageInputContainer, 0, 250, 0, View.GONE);
        barrageOptView.setImageResource(getBarrageSwitchIcon());
        ReplayManager.getInstance().publishEvent(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE, Boolean.FALSE);
    }

    /**
     * Follows live info, then room custom extension, then anchor view extension, returning null at
     * the first missing level.
     */
    public final LiveRoomCustomExtensionItemObject getAnchorViewExtension() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "340916873")) {
            return (LiveRoomCustomExtensionItemObject) ipChange.ipc$dispatch("340916873", new Object[] {this});
        }
        LiveInfoObject liveInfo = replayInfo.liveInfo;
        if (liveInfo == null) {
            return null;
        }
        LiveRoomCustomExtensionObject roomCustomExtension = liveInfo.roomCustomExtension;
        if (roomCustomExtension == null) {
            return null;
        }
        LiveRoomAnchorViewExtensionObject anchorViewExtension = roomCustomExtension.anchorViewExtension;
        if (anchorViewExtension == null) {
            return null;
        }
        return anchorViewExtension.extension;
    }

    /**
     * The input container grows back to barrageInputWidth, which updateLayout sets for the current
     * orientation.
     */
    public final void showBarrageList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76666056")) {
            ipChange.ipc$dispatch("76666056", new Object[] {this});
            return;
        }
        AnimationUtils.fadeIn(barrageLayout, 250);
        AnimationUtils.animateWidth(barrageInputContainer, barrageInputWidth, 250, 0, View.VISIBLE);
        barrageOptView.setImageResource(getBarrageSwitchIcon());
        ReplayManager.getInstance().publishEvent(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE, Boolean.TRUE);
    }

    /**
     * Uses the given anchor info only when both name and avatar id are non-empty. Otherwise it
     * fetches the profile. Since the caller has already passed data to the widget, the callback
     * edits the same object and calls refresh.
     */
    public final void fillAnchorInfo(@NonNull final BaseTitleWidget widget, @NonNull final TitleData data,
        OrgNameProvider.AnchorInfo anchorInfo, long anchorId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1661638856")) {
            ipChange.ipc$dispatch("-1661638856", new Object[] {this, widget, data, anchorInfo, anchorId});
            return;
        }
        if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.getName())
            && !TextUtils.isEmpty(anchorInfo.getAvatarMediaId())) {
            data.setAnchorName(anchorInfo.getName());
            data.setAvatarMediaId(anchorInfo.getAvatarMediaId());
            return;
        }
        ContactInterface.getInstance().fetchUserProfile(anchorId, new ApiEventListener<UserProfileObject>() {

            private static transient IpChange $ipChange;

            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1768610103")) {
                    ipChange.ipc$dispatch("-1768610103", new Object[] {this, userProfileObject});
                    return;
                }
                // A null profile leaves the title without anchor name and avatar.
                if (userProfileObject == null) {
                    OneLiveLogger.log("TitlePlugin2-onDataReceived: null profile");
                    return;
                }
                data.setAnchorName(userProfileObject.nick);
                data.setAvatarMediaId(userProfileObject.avatarMediaId);
                widget.refresh();
            }

            @Override
            public void onException(String code, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1225749964")) {
                    ipChange.ipc$dispatch("-1225749964", new Object[] {this, code, reason});
                    return;
                }
                OneLiveLogger.log("ReplayActivity-onException: s = ", code, "; s1 = ", reason);
            }

            @Override
            public void onProgress(Object data, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1214594393")) {
                    ipChange.ipc$dispatch("1214594393", new Object[] {this, data, progress});
                }
            }
        });
    }

    /**
     * Fields stay unset when ReplayData or its live info is missing. Each call builds a new
     * context.
     */
    public final ExtensionContext buildExtensionContext() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2095744784")) {
            return (ExtensionContext) ipChange.ipc$dispatch("2095744784", new Object[] {this});
        }
        ExtensionContext context = new ExtensionContext();
        ReplayData info = this.replayInfo;
        if (info != null) {
            LiveInfoObject liveInfo = info.liveInfo;
            if (liveInfo != null) {
                context.liveUuid = liveInfo.liveUuid;
            }
            context.roomId = info.roomId;
        }
        return context;
    }

    /**
     * 功能菜单
     */
    public final void showFunctionMenu() {
        // The ids 1 to 11 link each item to a case in the click switch below. Items are added only
        // when they apply. Some are greyed through getDisabledColor but still respond, and their
        // handlers show a refusal toast. The dialog opens in portrait or landscape style to match
        // isPortrait.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2132357432")) {
            ipChange.ipc$dispatch("-2132357432", new Object[] {this});
            return;
        }
        List<MenuItem> menuItems = new ArrayList<>();
        int normalColor = ResourceUtils.getColor(LiveColorRes.comment_text_color);
        // The barrage item is left out when barrages are hidden by flag, plugin or degrade.
        if (!shouldHideBarrage()) {
            menuItems.add(new MenuItem(1, getString(StringResIds.dt_live_comments), false, getBarrageSwitchIcon()));
        }
        menuItems.add(new MenuItem(2, getString(StringResIds.dt_live_float_window), false,
            getString(StringResIds.icon_smallwindowplayback_outlined), normalColor));
        MenuItem shareItem;
        // Share is grey only when there is no share URL and publicType is 0, the case that shows
        // the no-permission toast.
        shareItem = new MenuItem(3, getString(StringResIds.dt_live_share), false,
            getString(StringResIds.icon_sharefile),
            !hasPublicShareInfo() && publicType == 0 ? getDisabledColor() : normalColor);
        menuItems.add(shareItem);
        if (isClipEnabled()) {
            menuItems.add(new MenuItem(11, getString(StringResIds.dt_live_clip), false,
                getString(StringResIds.TL_clip), normalColor));
        }
        // 快速笔记仅竖屏可用
        if (quickNoteEnabled) {
            boolean redDot = LiveSettings.isRedDotPending("live_quick_note");
            MenuItem quickNoteMenuItem;
            quickNoteMenuItem = new MenuItem(10, getString(StringResIds.dt_live_quick_note), redDot,
                getString(StringResIds.icon_XDS_note), isPortrait() ? normalColor : getDisabledColor());
            menuItems.add(quickNoteMenuItem);
        }
        // Screenshot is left out during projection and greyed when the watermark is on.
        if (!isProjectionActive()) {
            int screenshotColor = ReplayManager.getInstance().isWaterMaskEnabled() ? getDisabledColor() : normalColor;
            menuItems.add(new MenuItem(4, getString(StringResIds.dt_live_screenshot), false,
                getString(StringResIds.icon_camera), screenshotColor));
        }
        // Full fill is left out for audio-only media. It is grey when not possible, blue when
        // active and normal otherwise. Its icon and text switch to the "not fill" variant only
        // when it is both possible and active.
        if (!replayInfo.isAudioOnly()) {
            boolean fullFill = canFullFill();
            int fullFillTipColor = !fullFill ? getDisabledColor()
                : isFullFill ? ResourceUtils.getColor(LiveColorRes.ui_common_blue1_color) : normalColor;
            String fullFillTypeFace = getString(fullFill && isFullFill ? StringResIds.icon_live_nofullscreen_outlined
                : StringResIds.icon_live_fullscreen_outlined);
            String fullFillTips = getString(fullFill && isFullFill ? StringResIds.dt_live_not_fill_screen
                : StringResIds.dt_live_fill_screen);
            boolean redDot = LiveFeatures.isFeedbackV2Enabled()
                ? fullFill && LiveSettings.isRedDotPending("live_red_dot_full_fill_screen") : false;
            menuItems.add(new MenuItem(8, fullFillTips, redDot, fullFillTypeFace, fullFillTipColor));
        }
        // Projection is listed only when the feature is on and the projection manager is
        // initialised. It is grey with a watermark and blue while projecting.
        if (LiveFeatures.isProjectionEnabled() && LiveProjectionManager.getInstance().hasInit()) {
            int projectionColor = ReplayManager.getInstance().isWaterMaskEnabled() ? getDisabledColor()
                : isProjectionActive() ? ResourceUtils.getColor(LiveColorRes.ui_common_blue1_color) : normalColor;
            menuItems.add(new MenuItem(5, getString(StringResIds.dt_projection_title), false,
                getString(StringResIds.icon_airplay), projectionColor));
        }
        // Background play is grey while projecting and blue when already allowed.
        int backgroundPlayTipColor = isProjecting() ? getDisabledColor()
            : ReplayManager.getInstance().isBackgroundPlayAllowed()
            ? ResourceUtils.getColor(LiveColorRes.ui_common_blue1_color) : normalColor;
        menuItems.add(new MenuItem(6, getString(StringResIds.dt_live_background_play), false,
            getString(StringResIds.icon_headset_line), backgroundPlayTipColor));
        if (isVideoToTextEnabled()) {
            menuItems.add(new MenuItem(7, getString(StringResIds.dt_common_video_to_text), false,
                getString(StringResIds.icon_voice_to_text_line), normalColor));
        }
        if (LiveFeatures.isFeedbackV2Enabled()) {
            boolean redDot = LiveSettings.isRedDotPending("live_feedback_replay");
            MenuItem feedbackItem;
            feedbackItem = new MenuItem(9, getString(StringResIds.dt_live_feedback), redDot,
                getString(StringResIds.icon_star), !isPortrait() ? getDisabledColor() : normalColor);
            menuItems.add(feedbackItem);
        }
        FunctionMenuDialog menuDialog = new FunctionMenuDialog(this, isPortrait(),
            new FunctionMenuDialog.IMenuItemListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onMenuItemClick(View view, int menuId) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-131924602")) {
                        ipChange.ipc$dispatch("-131924602", new Object[] {this, view, menuId});
                        return;
                    }
                    switch (menuId) {
                        case 1:
                            toggleBarrageList("More-Barrage-Switch");
                            break;
                        case 2:
                            PraiseTracker.trackClick("More-Small-Window");
                            onFloatWindowClick();
                            break;
                        case 3: {
                            PraiseTracker.trackClick("More-Share");
                            // A share URL takes priority and opens the share widget. Without one,
                            // publicType 0 refuses, and any other value shares the public landing
                            // page.
                            if (hasPublicShareInfo()) {
                                if (replayInfo.liveInfo != null) {
                                    ShareParam shareParam = LiveModelConverter.toShareParam(replayInfo.liveInfo, true,
                                        false, isClipEnabled());
                                    LiveUtils.showShareWidget(ReplayActivity.this, shareParam);
                                }
                                return;
                            }
                            if (publicType == 0) {
                                ToastUtils2.showToast(StringResIds.dt_lv_live_setting_share_no_permission);
                                return;
                            }
                            LiveUtils.shareLiveNoSubContent(ReplayActivity.this, publicLandingUrl, liveTitle, coverUrl,
                                publicType == 1, true);
                            break;
                        }
                        case 4: {
                            PraiseTracker.trackClick("More-Screenshot");
                            if (isProjecting()) {
                                ToastUtils2.showToast(StringResIds.dt_live_snapshot_disable_projection);
                                return;
                            }
                            // The snapshot helper is created on first use and reused for later
                            // screenshots.
                            if (snapshotHelper == null) {
                                snapshotHelper = VideoKitInterface.getInterface().getSnapshotHelper();
                            }
                            LiveUtils.takeScreenshot(ReplayActivity.this, videoKit, snapshotHelper);
                            break;
                        }
                        // initProjection returns early once a controller exists, so it is safe to
                        // call on every tap.
                        case 5:
                            PraiseTracker.trackClick("More-CastScreen");
                            initProjection();
                            onProjectionClick();
                            break;
                        case 6:
                            PraiseTracker.trackClick("More-Backgroud-Play");
                            if (isProjecting()) {
                                ToastUtils2.showToast(StringResIds.dt_live_bg_play_disable_projection);
                                return;
                            }
                            toggleBackgroundPlay();
                            break;
                        case 7:
                            PraiseTracker.trackClick("More-VideoToText");
                            createFlashMinutes();
                            break;
                        case 8:
                            toggleFullFill();
                            break;
                        case 9:
                            onFeedbackClick();
                            break;
                        case 10:
                            onQuickNoteClick();
                            break;
                        case 11: {
                            // The clip editor opens at the current position, or at -1 when no
                            // player is attached.
                            int position = videoKit != null ? videoKit.getCurrentPosition() : -1;
                            PraiseTracker.trackClick("More-Clip");
                            ClipNavigator.open(ReplayActivity.this, liveUuid, position);
                            break;
                        }
                        default:
                            break;
                    }
                    // Any item may clear a red dot, so the dot is checked again after each click.
                    if (LiveFeatures.isFeedbackV2Enabled()) {
                        updateMoreRedDot();
                    }
                }
            });
        menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onDismiss(DialogInterface dialog) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "226561476")) {
                    ipChange.ipc$dispatch("226561476", new Object[] {this, dialog});
                    return;
                }
                isMenuShowing = false;
            }
        });
        menuDialog.show(menuItems);
        // Set after show so onOrientationChange stops following gravity; the dismiss listener
        // clears it.
        isMenuShowing = true;
    }

    /**
     * Does nothing without a popup or once any popup has been shown.
     */
    public final void showGuidePopup() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1893043519")) {
            ipChange.ipc$dispatch("1893043519", new Object[] {this});
            return;
        }
        GuideTipPopup popup = tipPopup;
        if (popup != null && !popupShown) {
            popup.show();
            popupShown = true;
        }
    }

    /**
     * Wraps LiveConfigLoader so the worker gets the event-upload server config before the caller's
     * callback runs. A null callback is allowed, and a null config is passed through unchanged.
     */
    public final void fetchLiveConfig(final DDCallback<LiveConfig> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1134262458")) {
            ipChange.ipc$dispatch("-1134262458", new Object[] {this, callback});
            return;
        }
        OneLiveLogger.log("ReplayActivity-getLiveConfig mUuid: ", liveUuid, "; mCid: ", liveCid);
        new LiveConfigLoader().load(liveUuid, liveCid, new DDCallback<LiveConfig>() {

            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(LiveConfig config) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1789538312")) {
                    ipChange.ipc$dispatch("1789538312", new Object[] {this, config});
                    return;
                }
                BaseHolmesWorker worker = ReplayManager.getInstance().getHolmesWorker();
                if (worker != null && config != null) {
                    LiveEventUploadRspObject eventUploadConfig = config.eventUploadConfig;
                    if (eventUploadConfig != null) {
                        worker.updateServerConfig(HolmesServerConfig.from(eventUploadConfig));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(config);
                }
            }

            @Override
            public void onFail(DDError error) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1525424699")) {
                    ipChange.ipc$dispatch("-1525424699", new Object[] {this, error});
                    return;
                }
                if (callback != null) {
                    callback.onFail(error);
                }
            }
        });
    }

    /**
     * 锁屏状态下显示锁屏按钮，3 秒后隐藏
     */
    public final void showLockScreenTip() {
        // Each call restarts the 3-second hide timer. When the screen is not locked the button is
        // left as it is and no timer is queued.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1835020343")) {
            ipChange.ipc$dispatch("1835020343", new Object[] {this});
            return;
        }
        if (lockScreenView == null) {
            return;
        }
        if (uiHandler.hasMessages(MSG_HIDE_LOCK_SCREEN)) {
            uiHandler.removeMessages(MSG_HIDE_LOCK_SCREEN);
        }
        ScreenRotationController controller = screenRotationController;
        if (controller != null && controller.isScreenLocked()) {
            lockScreenView.setVisibility(View.VISIBLE);
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_LOCK_SCREEN, 3000L);
        }
    }

    /**
     * Chooses the portrait or landscape dimension using the requested orientation.
     */
    public final int getTopHintMargin() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1177400671")) {
            return (Integer) ipChange.ipc$dispatch("-1177400671", new Object[] {this});
        }
        if (isPortrait()) {
            return ResourceUtils.getDimensionPixelSize(DimenRes.live_top_hint_margin_portrait);
        }
        return ResourceUtils.getDimensionPixelSize(DimenRes.live_top_hint_margin_landscape);
    }

    /**
     * Returns at once if the manager refuses the small window. Otherwise zoom and pan are reset so
     * the small window shows the plain video, and the activity finishes. The resulting
     * releaseSource keeps the manager alive only when it reports isInSmallWindow.
     */
    public final void enterFloatWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2127796534")) {
            ipChange.ipc$dispatch("2127796534", new Object[] {this});
            return;
        }
        if (!ReplayManager.getInstance().canEnterFloatWindow()) {
            return;
        }
        GestureFrameLayout layout = gestureLayout;
        if (layout != null) {
            layout.resetTransform();
        }
        ReplayManager.getInstance().showFloatWindow();
        finish();
    }

    /**
     * Acts only when the anchor extension has a jump URL. The click is tracked before the
     * landscape check, so a landscape tap is counted but only shows a toast.
     */
    public final void onAnchorClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1496365830")) {
            ipChange.ipc$dispatch("-1496365830", new Object[] {this});
            return;
        }
        ReplayData info = this.replayInfo;
        if (info != null) {
            LiveInfoObject liveInfo = info.liveInfo;
            if (liveInfo != null) {
                LiveRoomCustomExtensionObject roomCustomExtension = liveInfo.roomCustomExtension;
                if (roomCustomExtension != null) {
                    LiveRoomAnchorViewExtensionObject anchorViewExtension = roomCustomExtension.anchorViewExtension;
                    if (anchorViewExtension != null) {
                        LiveRoomCustomExtensionItemObject extension = anchorViewExtension.extension;
                        if (extension != null && !TextUtils.isEmpty(extension.jumpUrl)) {
                            LiveRoomCustomExtensionItemObject anchorExtension =
                                roomCustomExtension.anchorViewExtension.extension;
                            String jumpUrl = anchorExtension.jumpUrl;
                            PraiseTracker.trackClickWithParam("Extension-Anchor-View", "bizType", anchorExtension.bizType);
                            if (ActivityStack.isLandscape(this)) {
                                ActivityUtils.showToast(StringResIds.dt_live_need_portrait_tip);
                                return;
                            }
                            LiveNavigator.open(this, jumpUrl, "ReplayActivity");
                        }
                    }
                }
            }
        }
    }

    /**
     * 倍速选择
     */
    public final void showRateDialog() {
        // Lists one item per RecordRateFrame.RATES entry, labelled with the rate and "X", and
        // checks the one equal to ReplayManager's current rate. A tapped position maps back to the
        // same list index, and an out-of-range position is ignored.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1246867211")) {
            ipChange.ipc$dispatch("-1246867211", new Object[] {this});
            return;
        }
        List<ResolutionItem> items = new ArrayList<>();
        for (RecordRateFrame.Rate rate : RecordRateFrame.RATES) {
            items.add(new ResolutionItem(StringUtils4.concat(Float.valueOf(rate.rate), "X"),
                ReplayManager.getInstance().getRate() == rate));
        }
        SheetDialog rateDialog = new SheetDialog(this, isPortrait(), getString(StringResIds.dt_lv_record_play_rate),
            new ISheetItemClickListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onSheetItemClick(View view, int position) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-640577128")) {
                        ipChange.ipc$dispatch("-640577128", new Object[] {this, view, position});
                        return;
                    }
                    if (position >= 0) {
                        List<RecordRateFrame.Rate> rates = RecordRateFrame.RATES;
                        if (position < rates.size()) {
                            changePlayRate(rates.get(position));
                        }
                    }
                }
            });
        rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onDismiss(DialogInterface dialog) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-2129243774")) {
                    ipChange.ipc$dispatch("-2129243774", new Object[] {this, dialog});
                    return;
                }
                isMenuShowing = false;
            }
        });
        rateDialog.setShowCancel(true);
        rateDialog.showItems(items);
        isMenuShowing = true;
    }

    /**
     * Unlike quick note, the red dot clears only after the portrait check passes.
     */
    public final void onFeedbackClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1836652184")) {
            ipChange.ipc$dispatch("1836652184", new Object[] {this});
            return;
        }
        if (!isPortrait()) {
            ToastUtils2.showToast(StringResIds.dt_live_feedback_portrait_tips);
            return;
        }
        LiveSettings.clearRedDot("live_feedback_replay");
        LiveUtils.showFeedback("255", liveUuid, "ReplayActivity");
    }

    /**
     * With a portrait screen and a landscape video, the rotate button returns instead of the
     * bottom layer and lock button. The reset-zoom button returns only while the video is
     * transformed. Each animation runs for 250 ms.
     */
    public final void showOperateViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-286038073")) {
            ipChange.ipc$dispatch("-286038073", new Object[] {this});
            return;
        }
        isOperateHidden = false;
        RelativeLayout rootView = rootLayout;
        View topLayer = layerTop;
        AnimationUtils.showWithAnimation(topLayer, 250, AnimationUtils.createTranslateAnimation(topLayer, rootView, true, true));
        View top = topContainer;
        AnimationUtils.showWithAnimation(top, 250, AnimationUtils.createTranslateAnimation(top, rootView, true, true));
        View bottom = bottomContainer;
        AnimationUtils.showWithAnimation(bottom, 250, AnimationUtils.createTranslateAnimation(bottom, rootView, true, false));
        AnimationUtils.fadeIn(operateLayout, 250);
        if (isPortrait() && isLandscape) {
            AnimationUtils.fadeIn(rotateScreenView, 250);
        } else {
            View bottomLayer = layerBottom;
            AnimationUtils.showWithAnimation(bottomLayer, 250, AnimationUtils.createTranslateAnimation(bottomLayer, rootView, true, false));
            AnimationUtils.fadeIn(lockScreenView, 250);
        }
        if (isTransformed) {
            AnimationUtils.fadeIn(resetGestureView, 250);
        }
        CardExtensionWidget widget = cardExtensionWidget;
        if (widget != null) {
            widget.setOperateHidden(false);
        }
    }

    /**
     * Switches between center crop and fit center. Zoom and pan are reset, so an old gesture
     * transform does not stack on the new scaling. The red dot clears only when the switch
     * happens.
     */
    public final void toggleFullFill() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1139812939")) {
            ipChange.ipc$dispatch("1139812939", new Object[] {this});
            return;
        }
        if (isProjecting()) {
            ToastUtils2.showToast(StringResIds.dt_live_fullscreen_disable_projection);
            return;
        }
        if (canFullFill() && videoKit != null) {
            LiveSettings.clearRedDot("live_red_dot_full_fill_screen");
            isFullFill = !isFullFill;
            videoKit.setMediaAspectRatio(isFullFill ? MediaAspectRatio.DW_CENTER_CROP : MediaAspectRatio.DW_FIT_CENTER);
            if (isFullFill) {
                PraiseTracker.trackClickValue("More-Fullscreen", "full");
                ToastUtils2.showToastMessage(StringResIds.dt_live_enabled, StringResIds.dt_live_full_fill_play);
            } else {
                PraiseTracker.trackClickValue("More-Fullscreen", "notfull");
                ToastUtils2.showToastMessage(StringResIds.dt_live_recover, StringResIds.dt_live_origin_size_play);
            }
            GestureFrameLayout layout = gestureLayout;
            if (layout != null) {
                layout.resetTransform();
            }
            return;
        }
        ToastUtils2.showToast(StringResIds.dt_live_cannot_full_fill_screen);
    }

    /**
     * 主播上报状态异常时提示回放时间不可靠
     */
    public final void checkAnchorReportStatus(List<Integer> statusList) {
        // Skips nulls and any value other than 1 or 2. The first 1 or 2 shows one long toast and
        // ends the loop. Example: [0, null, 2] shows the toast, and [0, 3] returns silently.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1999112536")) {
            ipChange.ipc$dispatch("-1999112536", new Object[] {this, statusList});
            return;
        }
        if (!CollectionUtils4.isEmpty(statusList) && ActivityUtils.isActive(this)) {
            Iterator<Integer> iterator = statusList.iterator();
            Integer status;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                status = iterator.next();
            } while (status == null || status.intValue() != 1 && status.intValue() != 2);
            ActivityUtils.showToast(getString(StringResIds.dt_live_play_back_time_unreliable), Toast.LENGTH_LONG);
        }
    }

    /**
     * Checks in order: play permission, then network, then asks the manager to start. Each failure
     * stops with a message.
     */
    public final void startPlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "920586991")) {
            ipChange.ipc$dispatch("920586991", new Object[] {this});
            return;
        }
        if (checkPlayForbidden()) {
            return;
        }
        if (!ActivityUtils.isNetworkAvailable(this)) {
            OneLiveLogger.log("LiveReplayActivity-startPlay: network not available");
            ToastUtils2.showToast(StringResIds.dt_live_network_poor);
            return;
        }
        ReplayManager.getInstance().startPlay();
    }

    /**
     * The orientation is requested first, so isPortrait reflects it while updateLayout runs. The
     * fullscreen flag is set here when portrait is not fixed; when it is fixed, updateLayout sets
     * it. Either way it is set once. The input panel is reset because its size depends on
     * orientation.
     */
    public final void handleOrientationChange(int orientation, boolean isOrientationChange) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "499334910")) {
            ipChange.ipc$dispatch("499334910", new Object[] {this, orientation, isOrientationChange});
            return;
        }
        // 重力感应触发时，只有在有焦点时才切换
        if (!hasWindowFocus() && isOrientationChange) {
            OneLiveLogger.log("ReplayActivity-", "handleOrientationChange, no windowFocus");
            return;
        }
        InputPanelController controller = inputPanelController;
        if (controller != null) {
            controller.reset();
        }
        setRequestedOrientation(orientation);
        boolean isPortrait = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        updateLayout(isPortrait);
        if (!isPortraitFixed) {
            updateWindowFullScreen(isPortrait);
        }
    }

    /**
     * The toast reads the state after the toggle, so it always names the new setting.
     */
    public final void toggleBackgroundPlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1917505999")) {
            ipChange.ipc$dispatch("1917505999", new Object[] {this});
            return;
        }
        ReplayManager.getInstance().toggleBackgroundPlay();
        ToastUtils2.showToastMessage(ReplayManager.getInstance().isBackgroundPlayAllowed() ? StringResIds.dt_live_enabled
            : StringResIds.dt_live_disabled, StringResIds.dt_live_audio_background_play);
    }

    /**
     * The lock button stays while the screen is locked, so the user can still unlock. The guide
     * popup is dismissed, because its anchor is hidden.
     */
    public final void hideOperateViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1128158476")) {
            ipChange.ipc$dispatch("1128158476", new Object[] {this});
            return;
        }
        isOperateHidden = true;
        GuideTipPopup popup = tipPopup;
        if (popup != null) {
            popup.dismiss();
        }
        RelativeLayout rootView = rootLayout;
        View topLayer = layerTop;
        AnimationUtils.hideWithAnimation(topLayer, 250, AnimationUtils.createTranslateAnimation(topLayer, rootView, false, true));
        View top = topContainer;
        AnimationUtils.hideWithAnimation(top, 250, AnimationUtils.createTranslateAnimation(top, rootView, false, true));
        View bottomLayer = layerBottom;
        AnimationUtils.hideWithAnimation(bottomLayer, 250, AnimationUtils.createTranslateAnimation(bottomLayer, rootView, false, false));
        View bottom = bottomContainer;
        AnimationUtils.hideWithAnimation(bottom, 250,
            AnimationUtils.createTranslateAnimation(bottom, rootView, false, false), false);
        AnimationUtils.fadeOut(operateLayout, 250);
        ScreenRotationController controller = screenRotationController;
        if (controller == null || !controller.isScreenLocked()) {
            AnimationUtils.fadeOut(lockScreenView, 250);
        }
        if (isPortrait() && isLandscape) {
            AnimationUtils.fadeOut(rotateScreenView, 250);
        }
        AnimationUtils.fadeOut(resetGestureView, 250);
        CardExtensionWidget widget = cardExtensionWidget;
        if (widget != null) {
            widget.setOperateHidden(true);
        }
    }

    public final void toggleOperateViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1635236578")) {
            ipChange.ipc$dispatch("-1635236578", new Object[] {this});
            return;
        }
        if (isOperateHidden) {
            showOperateViews();
        } else {
            hideOperateViews();
        }
    }

    /**
     * Returns early for null live info. It styles the go-to-bottom button: 24 dp high, 6 dp side
     * padding and bottom margin, 14 dp text. Then it builds the barrage frame, binds it to the
     * list before init, and adds the scroll listener. A later settings update refreshes the
     * comment input text.
     */
    public final void initBarrage(LiveInfoObject liveInfoObject) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1366518262")) {
            ipChange.ipc$dispatch("-1366518262", new Object[] {this, liveInfoObject});
            return;
        }
        if (liveInfoObject == null) {
            return;
        }
        updateBarrageVisibility();
        updateCommentInput();
        TextView moveBarrageView = (TextView) findViewById(LiveResIds.tv_move_to_least);
        int padding = ActivityUtils.dp2px(this, 6.0F);
        moveBarrageView.setGravity(Gravity.CENTER_VERTICAL);
        moveBarrageView.setBackgroundResource(LiveDrawableRes.bg_live_barrage_new_msg_btn);
        moveBarrageView.setPadding(padding, 0, padding, 0);
        moveBarrageView.setCompoundDrawablePadding(ActivityUtils.dp2px(this, 2.0F));
        moveBarrageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ActivityUtils.dp2px(this, 14.0F));
        moveBarrageView.setText(StringResIds.dt_live_go_bottom);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moveBarrageView.getLayoutParams();
        params.height = ActivityUtils.dp2px(this, 24.0F);
        params.leftMargin = 0;
        params.bottomMargin = padding;
        moveBarrageView.setLayoutParams(params);
        barrageFrame = new RecordBarrageFrame(this, liveInfoObject.liveInteractionSetting,
            new DDCallback<LiveInteractionSettingObject>() {

                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(LiveInteractionSettingObject settingObject) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1583328319")) {
                        ipChange.ipc$dispatch("1583328319", new Object[] {this, settingObject});
                        return;
                    }
                    interactionSetting = settingObject;
                    OneLiveLogger.log("ReplayActivity-updateSetting: ", interactionSetting);
                    updateCommentInput();
                }

                @Override
                public void onFail(DDError error) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1306775328")) {
                        ipChange.ipc$dispatch("-1306775328", new Object[] {this, error});
                    }
                }
            });
        barrageFrame.setViewFactory(BarrageViewHolderFactory.TEXT);
        barrageFrame.bindView(barrageRecyclerView, moveBarrageView);
        int dimensionPixelSize = getResources().getDimensionPixelSize(DimenRes.live_barrage_list_height_portrait);
        barrageRecyclerView.setVerticalFadingEdgeEnabled(true);
        // The fading edge is one fifth of the portrait list height; a 250 px list fades over 50
        // px.
        barrageRecyclerView.setFadingEdgeLength(dimensionPixelSize / 5);
        scrollChangeListener = new BaseBarrageView.OnScrollChangeListener(barrageRecyclerView, moveBarrageView);
        barrageRecyclerView.addOnScrollListener(scrollChangeListener);
        // 初始化弹幕信息
        barrageFrame.init(liveCid, liveUuid, liveInfoObject.datetime, liveInfoObject.duration);
        barrageFrame.setDegradeListener(new IBarrageDegradeListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onBarrageDegrade(boolean isDegrade) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2112971857")) {
                    ipChange.ipc$dispatch("2112971857", new Object[] {this, isDegrade});
                    return;
                }
                handleBarrageDegrade(isDegrade);
            }
        });
        // A degrade reported before the frame existed still hides the list here.
        if (isBarrageDegraded) {
            barrageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If barrages are hidden by flag, plugin or degrade, the list, the input and the switch button
     * all go. Otherwise the user's closed state hides only the list and input, and the switch
     * button stays with the matching icon.
     */
    public final void updateBarrageVisibility() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "295990202")) {
            ipChange.ipc$dispatch("295990202", new Object[] {this});
            return;
        }
        if (shouldHideBarrage()) {
            barrageInputContainer.setVisibility(View.GONE);
            barrageLayout.setVisibility(View.GONE);
            barrageOptView.setVisibility(View.GONE);
        } else {
            boolean isBarrageClosed = ReplayManager.getInstance().isBarrageClosed();
            barrageInputContainer.setVisibility(isBarrageClosed ? View.GONE : View.VISIBLE);
            barrageLayout.setVisibility(isBarrageClosed ? View.GONE : View.VISIBLE);
            barrageOptView.setImageResource(getBarrageSwitchIcon());
        }
    }

    /**
     * Inflated on first use only, like the other extension stubs.
     */
    public final void inflateBottomTools() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1524969216")) {
            ipChange.ipc$dispatch("-1524969216", new Object[] {this});
            return;
        }
        if (bottomToolsWidget == null) {
            bottomToolsWidget =
                (BottomToolsExtensionWidget) ((ViewStub) findViewById(LiveResIds.stub_bottom_tools_extension)).inflate();
        }
    }

    /**
     * 根据评论开关、禁言状态更新输入框文案
     */
    public final void updateCommentInput() {
        // Checks in priority order: comments disabled first, then mute status 1, then the normal
        // placeholder. Both disabled cases dim the input and the emoji button, but the click
        // handler still decides whether a tap works.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1643127624")) {
            ipChange.ipc$dispatch("1643127624", new Object[] {this});
            return;
        }
        LiveInteractionSettingObject setting = interactionSetting;
        if (setting != null && setting.disableComment) {
            barrageInputView.setTextColor(ResourceUtils.getColor(LiveColorRes.color_20_white));
            if (emotionButton != null) {
                emotionButton.setTextColor(ResourceUtils.getColor(LiveColorRes.color_20_white));
            }
            barrageInputView.setText(StringResIds.dt_live_comment_disable_tips);
        } else if (ReplayManager.getInstance().getMuteStatus() == 1) {
            // 禁言
            barrageInputView.setTextColor(ResourceUtils.getColor(LiveColorRes.color_20_white));
            if (emotionButton != null) {
                emotionButton.setTextColor(ResourceUtils.getColor(LiveColorRes.color_20_white));
            }
            barrageInputView.setText(StringResIds.dt_live_mute_comment);
        } else {
            barrageInputView.setTextColor(ResourceUtils.getColor(LiveColorRes.comment_text_color));
            if (emotionButton != null) {
                emotionButton.setTextColor(ResourceUtils.getColor(LiveColorRes.comment_text_color));
            }
            barrageInputView.setText(StringResIds.lv_replay_comment_placeholder);
        }
    }

    /**
     * Releases a live player left in the small window, then resets the anchor session, the record
     * cache, the dynamic library loader and the shared live state.
     */
    public final void resetLiveState() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "828179580")) {
            ipChange.ipc$dispatch("828179580", new Object[] {this});
            return;
        }
        if (LivePlayerManager.getInstance().isInSmall()) {
            LivePlayerManager.getInstance().release(false);
        }
        AnchorSessionHolder.getInstance().reset();
        LiveRecordCache.getInstance().clear();
        DynamicSoLoader.init();
        LiveStateReset.reset();
    }

    /**
     * Mirrors the barrage layout on the right side, using the same bottom-margin rules so the card
     * lines up with the list.
     */
    public final void updateCardExtensionLayout(boolean isPortrait) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1138209605")) {
            ipChange.ipc$dispatch("-1138209605", new Object[] {this, isPortrait});
            return;
        }
        View view = cardExtensionWidget;
        if (view != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (isPortrait && isLandscape) {
                layoutParams.bottomMargin = DimenValues.halfScreenBottomMargin;
                layoutParams.rightMargin = DimenConst.sideMargin;
            } else {
                layoutParams.bottomMargin = isPortrait ? DimenValues.portraitBarrageBottomMargin
                    : DimenValues.landscapeBarrageBottomMargin;
                layoutParams.rightMargin = isPortrait ? DimenConst.sideMargin : DimenValues.landscapeSideMargin;
            }
            cardExtensionWidget.setLayoutParams(layoutParams);
        }
    }

    /**
     * Stores the flag before recomputing visibility, because shouldHideBarrage reads it.
     */
    public final void handleBarrageDegrade(boolean isBarrageDegraded) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2056918227")) {
            ipChange.ipc$dispatch("-2056918227", new Object[] {this, isBarrageDegraded});
            return;
        }
        this.isBarrageDegraded = isBarrageDegraded;
        updateBarrageVisibility();
    }

    /**
     * 初始化锚点、底部工具、卡片等扩展view
     */
    public final void initExtView() {
        // Each of the three extensions is inflated and bound only when present. A missing
        // roomCustomExtension leaves all three absent. Each bind gets its own ExtensionContext.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "728621167")) {
            ipChange.ipc$dispatch("728621167", new Object[] {this});
            return;
        }
        if (replayInfo.liveInfo == null) {
            OneLiveLogger.log("ReplayActivity-", "initExtView liveInfo = null");
            return;
        }
        ExtensionContext context = buildExtensionContext();
        LiveRoomCustomExtensionObject roomCustomExtension = replayInfo.liveInfo.roomCustomExtension;
        if (roomCustomExtension == null) {
            return;
        }
        LiveRoomAnchorViewExtensionObject anchorViewExtension = roomCustomExtension.anchorViewExtension;
        if (anchorViewExtension != null) {
            inflateAnchorExtension();
            anchorExtensionWidget.bind(context, anchorViewExtension);
        }
        LiveRoomBottomToolsExtensionObject bottomToolsExtension = roomCustomExtension.bottomToolsExtension;
        if (bottomToolsExtension != null) {
            inflateBottomTools();
            bottomToolsWidget.bind(buildExtensionContext(), bottomToolsExtension);
        }
        LiveRoomCardExtensionObject cardExtension = roomCustomExtension.cardExtension;
        if (cardExtension != null) {
            inflateCardExtension();
            cardExtensionWidget.bind(buildExtensionContext(), cardExtension, true);
        }
    }

    /**
     * 横竖屏布局
     */
    public final void updateLayout(boolean isPortrait) {
        // Reads every layout param first, then sets sizes for the orientation, then applies them.
        // For a portrait screen with a landscape video, the player box is 16:9 under the top
        // layer. On a 1080×2340 screen the smaller side is 1080, so the height is 1080 × 9 / 16 =
        // 607 px. The controls sit operateTopMargin + 607 px from the top.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "428685002")) {
            ipChange.ipc$dispatch("428685002", new Object[] {this, isPortrait});
            return;
        }
        if (isPortraitFixed) {
            updateWindowFullScreen(isPortrait);
        }
        ViewGroup.LayoutParams topLayerParams = layerTop.getLayoutParams();
        ViewGroup.LayoutParams bottomLayerParams = layerBottom.getLayoutParams();
        ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) bottomContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams lockParams = (ViewGroup.MarginLayoutParams) lockScreenView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleWidget.getLayoutParams();
        ViewGroup.MarginLayoutParams floatParams = (ViewGroup.MarginLayoutParams) floatWindowView.getLayoutParams();
        ViewGroup.LayoutParams barrageInputLayoutParams = barrageInputContainer.getLayoutParams();
        ViewGroup.MarginLayoutParams resetParams = (ViewGroup.MarginLayoutParams) resetGestureView.getLayoutParams();
        resetParams.topMargin = getTopHintMargin();
        resetGestureView.setLayoutParams(resetParams);
        if (isPortrait) {
            topLayerParams.height = DimenValues.portraitTopLayerHeight;
            bottomLayerParams.height = DimenValues.portraitBottomLayerHeight;
            // In portrait, a landscape video hides the bottom layer and lock button and shows the
            // rotate button, because the controls sit under the video box.
            layerBottom.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            lockScreenView.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
            lockParams.rightMargin = DimenConst.sideMargin;
            rotateScreenView.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
            bizContainer.setPadding(0, 0, 0, 0);
            bottomParams.bottomMargin = DimenConst.portraitBottomMargin;
            titleParams.topMargin = DimenConst.sideMargin + ActivityStack.getStatusBarHeight(this);
            floatParams.rightMargin = DimenConst.floatWindowMargin;
            barrageInputWidth = ActivityUtils.getScreenWidth(this) - DimenValues.portraitInputOffset;
        } else {
            topLayerParams.height = DimenValues.landscapeTopLayerHeight;
            bottomLayerParams.height = DimenValues.landscapeBottomLayerHeight;
            layerBottom.setVisibility(View.VISIBLE);
            lockScreenView.setVisibility(View.VISIBLE);
            lockParams.rightMargin = DimenValues.landscapeSideMargin;
            rotateScreenView.setVisibility(View.GONE);
            bizContainer.setPadding(DimenConst.landscapePadding, 0, DimenConst.landscapePadding, 0);
            bottomParams.bottomMargin = DimenConst.landscapeBottomMargin;
            // The chained assignment gives both the float button's right margin and the title's
            // top margin the landscape top margin.
            floatParams.rightMargin = titleParams.topMargin = DimenConst.landscapeTopMargin;
            barrageInputWidth = getResources().getDimensionPixelSize(DimenRes.live_barrgae_input_width_landscape);
        }
        barrageInputLayoutParams.width = barrageInputWidth;
        barrageInputContainer.setLayoutParams(barrageInputLayoutParams);
        layerTop.setLayoutParams(topLayerParams);
        layerBottom.setLayoutParams(bottomLayerParams);
        lockScreenView.setLayoutParams(lockParams);
        titleWidget.setLayoutParams(titleParams);
        floatWindowView.setLayoutParams(floatParams);
        ViewGroup.MarginLayoutParams gestureParams = (ViewGroup.MarginLayoutParams) gestureLayout.getLayoutParams();
        FrameLayout.LayoutParams operateParams = (FrameLayout.LayoutParams) operateLayout.getLayoutParams();
        if (isPortrait && isLandscape) {
            // 竖屏播放横屏视频时，视频按 16:9 显示在顶部
            gestureParams.topMargin = DimenValues.portraitTopLayerHeight;
            int videoHeight = gestureParams.height =
                (int) (Math.min(ActivityUtils.getScreenWidth(this), ActivityUtils.getScreenHeight(this)) * 9.0F / 16.0F);
            if (operateParams != null) {
                operateParams.gravity = Gravity.TOP;
                operateParams.topMargin = DimenValues.operateTopMargin + videoHeight;
            }
            updateBarrageLayout(true);
        } else {
            gestureParams.topMargin = 0;
            gestureParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (operateParams != null) {
                operateParams.gravity = Gravity.BOTTOM;
                operateParams.bottomMargin = isPortrait
                    ? getResources().getDimensionPixelSize(DimenRes.live_replay_operate_frame_bottom_margin_portrait)
                    : getResources().getDimensionPixelSize(DimenRes.live_replay_operate_frame_bottom_margin_landscape);
            }
            updateBarrageLayout(isPortrait);
        }
        gestureLayout.setLayoutParams(gestureParams);
        operateLayout.setLayoutParams(operateParams);
        operateLayout.setVisibility(View.VISIBLE);
        // Aspect ratio is chosen again, because canFullFill depends on the orientation just
        // applied.
        IVideoKit kit = videoKit;
        if (kit != null) {
            kit.setMediaAspectRatio(canFullFill() && isFullFill ? MediaAspectRatio.DW_CENTER_CROP
                : MediaAspectRatio.DW_FIT_CENTER);
        }
        updateCardExtensionLayout(isPortrait);
    }

    /**
     * Order matters. Data must be loaded before views and plugins read ReplayData and the uuid.
     * Live info is fetched only after the player libraries load, and only while the activity is
     * still active. onNewIntent runs all of this again.
     */
    public final void init() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1242804341")) {
            ipChange.ipc$dispatch("1242804341", new Object[] {this});
            return;
        }
        setContentView(LayoutResIds.live_activity_replay_0525);
        if (IntentExtras.getBoolean(getIntent(), "intent_extra_replay_disable_anim", false)) {
            overridePendingTransition(0, 0);
        }
        if (LiveFeatures.isLivePageAbortStatistic()) {
            getLifecycle().addObserver(new LivePageAbortStatistic("replay"));
        }
        // 上次为横屏进入时，强制设置为竖屏
        if (!isPortraitFixed && LiveFeatures.isReplayDefaultPortrait()
            && IntentExtras.getBoolean(getIntent(), "intent_extra_init_set_portrait", false)
            && ActivityStack.isLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initData();
        initView();
        initPlugins();
        resetLiveState();
        LivePlayerSoLoader.load(this, new LivePlayerSoLoader.LoadCallback() {

            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Void result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-116812104")) {
                    ipChange.ipc$dispatch("-116812104", new Object[] {this, result});
                    return;
                }
                if (!ActivityUtils.isActive(ReplayActivity.this)) {
                    return;
                }
                fetchLiveInfo();
            }
        });
        if (rootLayoutSetupEnabled) {
            LayoutHelper.apply(rootLayout);
        }
    }

    /**
     * Reads the intent extras, logs the play URL's host (parse errors are caught), and binds
     * ReplayData for this uuid. Live info from the intent fills in only when none is cached. With
     * keepResources set, the room info is not replaced. Any floating window is stopped, because
     * this page now owns playback.
     */
    public final void initData() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-373440405")) {
            ipChange.ipc$dispatch("-373440405", new Object[] {this});
            return;
        }
        Intent intent = getIntent();
        ActivityStack.sanitizeIntent(intent);
        LiveConfigs.reset();
        String playUrl = IntentExtras.getString(intent, "intent_extra_play_url");
        liveUuid = IntentExtras.getString(intent, "liveUuid");
        String liveKey = IntentExtras.getString(intent, "intent_extra_live_key");
        liveCid = IntentExtras.getString(intent, "cid");
        liveTitle = IntentExtras.getString(intent, "title");
        LiveInfoObject liveInfoObject = (LiveInfoObject) IntentExtras.getSerializable(intent, "intent_extra_live_info");
        if (TextUtils.isEmpty(playUrl)) {
            OneLiveLogger.log("LiveReplayActivity playUrl is empty");
        } else {
            try {
                Uri uri = Uri.parse(playUrl);
                if (uri != null) {
                    OneLiveLogger.log("LiveReplayActivity-initData: host = ", uri.getHost());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ReplayManager.getInstance().checkUuidAndInit(liveUuid);
        ReplayData info = ReplayManager.getInstance().getReplayData();
        replayInfo = info;
        if (info.liveInfo == null) {
            info.liveInfo = liveInfoObject;
        }
        if (!keepResources) {
            info.roomInfo = (LiveRoomInfoObject) IntentExtras.getSerializable(intent, "intent_extra_live_room_info");
        }
        replayInfo.jumpUrl = IntentExtras.getString(intent, "intent_extra_jump_url");
        ReplayManager.getInstance().stopFloatWindow();
        ReplayManager.getInstance().setIntent(intent);
        ReplayManager.getInstance().setPlaybackUrl(playUrl, liveKey);
        replayInfo.setInMultiWindow(isInMultiWindowMode());
        quickNoteEnabled = LiveFeatures.isQuickNoteV3Enabled();
        barrageInputWidth = DimenValues.defaultInputWidth;
    }

    /**
     * Finds the views and moves the comment input into a new container together with an emoji
     * button. It wires click, lock, double-tap, transform, seek and gesture-adjust listeners. The
     * seek bar range is set to 1000.
     */
    public final void initView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1362407536")) {
            ipChange.ipc$dispatch("-1362407536", new Object[] {this});
            return;
        }
        rootLayout = (RelativeLayout) findViewById(LiveResIds.root);
        gestureLayout = (GestureFrameLayout) findViewById(LiveResIds.fl_player_container);
        coverView = (ImageView) findViewById(LiveResIds.iv_replay_cover);
        loadingView = findViewById(LiveResIds.player_loading);
        lockScreenView = (TextView) findViewById(LiveResIds.tv_lock_screen);
        rotateScreenView = (TextView) findViewById(LiveResIds.tv_rotate_screen);
        barrageLayout = (FrameLayout) findViewById(LiveResIds.layout_barrage);
        barrageRecyclerView = (RecyclerView) findViewById(LiveResIds.recyclerview_barrage);
        bizContainer = (ViewGroup) findViewById(LiveResIds.rl_biz_container);
        topContainer = findViewById(LiveResIds.layout_top_container);
        bottomContainer = findViewById(LiveResIds.layout_bottom_container);
        layerTop = findViewById(LiveResIds.view_layer_top);
        layerBottom = findViewById(LiveResIds.view_layer_bottom);
        titleWidget = (BaseTitleWidget) findViewById(LiveResIds.widget_title);
        functionMenuView = (TextView) findViewById(LiveResIds.tv_function_menu);
        operateLayout = (LinearLayout) findViewById(LiveResIds.ll_player_operate);
        playPauseView = (ImageView) findViewById(LiveResIds.im_pause_play);
        positionView = (TextView) findViewById(LiveResIds.tv_current_position);
        progressBar = (SeekBar) findViewById(LiveResIds.seek_bar_pos);
        totalTimeView = (TextView) findViewById(LiveResIds.tv_total);
        speedView = (TextView) findViewById(LiveResIds.tv_speed);
        barrageInputView = (TextView) findViewById(LiveResIds.tv_barrage_input);
        barrageOptView = (ImageView) findViewById(LiveResIds.im_barrage_opt);
        resetGestureView = (TextView) findViewById(LiveResIds.tv_reset_gesture_transform);
        projectionContainer = (FrameLayout) findViewById(LiveResIds.fl_projection_container_v2);
        floatWindowView = (TextView) findViewById(LiveResIds.tv_float_window);
        initLiveIntro();
        // 评论输入框与表情按钮放到同一个容器中
        ViewGroup barrageEntryLayout = (LinearLayout) findViewById(LiveResIds.ll_barrage_entry);
        // The input view is taken out of its original parent, because a view can have only one
        // parent and it is added to the new container below.
        if (barrageEntryLayout.indexOfChild(barrageInputView) != -1) {
            barrageEntryLayout.removeView(barrageInputView);
        }
        barrageInputContainer = new LinearLayout(this);
        ViewGroup.LayoutParams inputTextLayoutParams = new ViewGroup.LayoutParams(getResources()
            .getDimensionPixelSize(DimenRes.live_barrgae_input_width_landscape), ViewGroup.LayoutParams.WRAP_CONTENT);
        barrageEntryLayout.addView(barrageInputContainer, inputTextLayoutParams);
        LinearLayout.LayoutParams barrageInputTextLayoutParams =
            new LinearLayout.LayoutParams(0, ActivityUtils.dp2px(this, 36.0F));
        barrageInputTextLayoutParams.weight = 1.0F;
        barrageInputTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        barrageInputContainer.addView(barrageInputView, barrageInputTextLayoutParams);
        emotionButton = new IconFontTextView(this);
        emotionButton.setId(LiveResIds.btn_emotion_input);
        emotionButton.setText(StringResIds.icon_XDS_ImFace);
        emotionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0F);
        emotionButton.setTextColor(ResourceUtils.getColor(LiveColorRes.comment_text_color));
        emotionButton.setGravity(Gravity.CENTER);
        int emotionSize = ActivityUtils.dp2px(this, 21.0F);
        LinearLayout.LayoutParams emotionParams = new LinearLayout.LayoutParams(emotionSize, emotionSize);
        emotionParams.gravity = Gravity.CENTER_VERTICAL;
        emotionParams.setMarginEnd(ActivityUtils.dp2px(this, 6.0F));
        barrageInputContainer.addView(emotionButton, emotionParams);
        emotionButton.setOnClickListener(this);
        topContainer.setOnTouchListener(consumeTouchListener);
        bottomContainer.setOnTouchListener(consumeTouchListener);
        lockScreenView.setOnClickListener(new View.OnClickListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-807200156")) {
                    ipChange.ipc$dispatch("-807200156", new Object[] {this, view});
                    return;
                }
                // Toggles the lock and tracks the action being taken: unlock when locked, lock
                // otherwise.
                ActivityStack.debounce(view);
                if (screenRotationController != null) {
                    if (screenRotationController.isScreenLocked()) {
                        PraiseTracker.trackClickValue("Lock-Screen", "unlock");
                    } else {
                        PraiseTracker.trackClickValue("Lock-Screen", "lock");
                    }
                    screenRotationController.setScreenLocked(!screenRotationController.isScreenLocked());
                }
            }
        });
        rotateScreenView.setOnClickListener(this);
        titleWidget.setCallback(new BaseTitleWidget.ICallback() {

            private static transient IpChange $ipChange;

            @Override
            public void onShareClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "867005930")) {
                    ipChange.ipc$dispatch("867005930", new Object[] {this});
                    return;
                }
                if (ActivityUtils.isActive(ReplayActivity.this) && replayInfo != null && replayInfo.liveInfo != null) {
                    ShareParam shareParam = new ShareParam();
                    shareParam.shareUrl = replayInfo.getShareUrl();
                    shareParam.isAnchor = CurrentUserProvider.getUid() == replayInfo.getAnchorId();
                    shareParam.isLiving = false;
                    shareParam.isReplay = true;
                    shareParam.shareConfig = replayInfo.shareConfig;
                    shareParam.liveUuid = replayInfo.liveInfo.liveUuid;
                    shareParam.clipEnabled = isClipEnabled();
                    LiveUtils.showNewShareWidget(ReplayActivity.this, shareParam);
                }
            }

            @Override
            public void onAnchorNameClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1406983505")) {
                    ipChange.ipc$dispatch("-1406983505", new Object[] {this});
                    return;
                }
                onAnchorClick();
            }

            @Override
            public void onAvatarClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "39107880")) {
                    ipChange.ipc$dispatch("39107880", new Object[] {this});
                    return;
                }
                onAnchorClick();
            }

            @Override
            public void onBackClick() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1374788406")) {
                    ipChange.ipc$dispatch("1374788406", new Object[] {this});
                    return;
                }
                ReplayActivity.this.onBackPressed();
            }
        });
        rootLayout.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        barrageInputView.setOnClickListener(this);
        barrageOptView.setOnClickListener(this);
        resetGestureView.setOnClickListener(this);
        functionMenuView.setOnClickListener(this);
        floatWindowView.setOnClickListener(this);
        updateSpeedText(ReplayManager.getInstance().getRate());
        speedView.setOnClickListener(this);
        gestureLayout.setSingleTapConfirmed(this);
        // 双击暂停，播放
        gestureLayout.setDoubleTapListener(new MediaPlayGestureController.IDoubleTapListener() {

            private static transient IpChange $ipChange;

            @Override
            public boolean onDoubleTap() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-635995542")) {
                    return (Boolean) ipChange.ipc$dispatch("-635995542", new Object[] {this});
                }
                // While locked, a double tap is consumed and does nothing. Otherwise it pauses and
                // shows the controls, or starts playback.
                if (screenRotationController != null && screenRotationController.isScreenLocked()) {
                    return true;
                }
                if (videoKit != null) {
                    if (isPlaying()) {
                        PraiseTracker.trackClickValue("DoubleTapToPause", "pause");
                        pausePlay();
                        showOperateViews();
                    } else {
                        PraiseTracker.trackClickValue("DoubleTapToPause", "play");
                        startPlay();
                    }
                }
                return false;
            }
        });
        gestureLayout.setTransformListener(new MediaPlayGestureController.ITransformListener() {

            private static transient IpChange $ipChange;

            @Override
            public void onReset() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1127725558")) {
                    ipChange.ipc$dispatch("-1127725558", new Object[] {this});
                    return;
                }
                // The reset button follows the transform state, and it appears on transform only
                // while the controls are visible.
                isTransformed = false;
                resetGestureView.setVisibility(View.GONE);
            }

            @Override
            public void onTransform() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2098308301")) {
                    ipChange.ipc$dispatch("2098308301", new Object[] {this});
                    return;
                }
                isTransformed = true;
                if (!isOperateHidden) {
                    resetGestureView.setVisibility(View.VISIBLE);
                }
            }
        });
        // 进度条
        progressBar.setMax(1000);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private static transient IpChange $ipChange;
            public int startPosition;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-847986670")) {
                    ipChange.ipc$dispatch("-847986670", new Object[] {this, seekBar, progress, fromUser});
                    return;
                }
                if (videoKit == null) {
                    return;
                }
                if (fromUser) {
                    isSeeking = true;
                    int duration = videoKit.getDuration();
                    // Converts the 0–1000 bar to milliseconds. Progress 250 on a 600,000 ms video
                    // gives 150,000 ms. Only the text changes until the drag ends.
                    currentProgress = (int) (duration * (progress / 1000.0F));
                    positionView.setText(NumberFormatter.formatDuration(currentProgress));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-48629342")) {
                    ipChange.ipc$dispatch("-48629342", new Object[] {this, seekBar});
                    return;
                }
                if (videoKit == null) {
                    return;
                }
                int duration = videoKit.getDuration();
                // Dragging to the end either seeks to 0 on a looping player or completes and
                // releases the player. A drag inside the range just seeks.
                if (duration > 0 && currentProgress >= duration) {
                    if (videoKit.isLoop() && currentProgress >= duration) {
                        // 循环播放时回到开头
                        currentProgress = 0;
                        positionView.setText(NumberFormatter.formatDuration(currentProgress));
                        videoKit.seekTo(currentProgress);
                    } else {
                        // 不循环时直接触发完成回调并释放播放器
                        videoKit.onCompletion();
                        videoKit.release();
                    }
                } else {
                    videoKit.seekTo(currentProgress);
                }
                // Seeking ends before the report, so progress updates resume. The worker gets the
                // start and end positions of the drag.
                isSeeking = false;
                PlayHolmesWorker worker = ReplayManager.getInstance().getHolmesWorker();
                if (worker != null && videoKit != null) {
                    worker.reportSeek(startPosition, videoKit.getCurrentPosition());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-406976550")) {
                    ipChange.ipc$dispatch("-406976550", new Object[] {this, seekBar});
                    return;
                }
                // Saved at drag start so the seek report has a start point; it is 0 when there is
                // no player.
                startPosition = videoKit != null ? videoKit.getCurrentPosition() : 0;
            }
        });
        gestureLayout.setAdjustListener(new MediaPlayGestureController.IAdjustListener() {

            private static transient IpChange $ipChange;

            public final void ensureHintBubble() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "545497926")) {
                    ipChange.ipc$dispatch("545497926", new Object[] {this});
                    return;
                }
                // The bubble is created once, below the top hint margin and centred.
                // onConfigurationChanged keeps its margin current.
                if (hintBubble == null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.topMargin = getTopHintMargin();
                    hintBubble = new HintBubble(rootLayout, params, gestureHelper);
                }
            }

            @Override
            public void longPress(boolean isLongPress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1378405360")) {
                    ipChange.ipc$dispatch("-1378405360", new Object[] {this, isLongPress});
                    return;
                }
                // 只有播放中长按才倍速播放
                boolean speedUp = videoKit != null && videoKit.isPlaying() && isLongPress;
                if (speedUp) {
                    PraiseTracker.trackClick("LongPressToSpeed");
                    ensureHintBubble();
                }
                // Releasing, or pressing while nothing plays, restores the saved rate from
                // ReplayManager, so only a press during playback gives the temporary 2x.
                applyPlayRate(speedUp ? RecordRateFrame.Rate.rate_2_0 : ReplayManager.getInstance().getRate());
                GestureOverlayUtils.showSpeed(gestureHelper, speedUp, hideTipRunnable);
            }

            @Override
            public void updateBrightness(int brightness) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-525457026")) {
                    ipChange.ipc$dispatch("-525457026", new Object[] {this, brightness});
                    return;
                }
                ensureHintBubble();
                GestureOverlayUtils.showBrightness(gestureHelper, brightness, hideTipRunnable);
            }

            @Override
            public void updateVideoProgress(long currentPosition, long totalDuration) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "19916780")) {
                    ipChange.ipc$dispatch("19916780", new Object[] {this, currentPosition, totalDuration});
                    return;
                }
                ensureHintBubble();
                GestureOverlayUtils.showProgress(gestureHelper, currentPosition, totalDuration, hideTipRunnable);
            }

            @Override
            public void updateVolume(int volume) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-26218681")) {
                    ipChange.ipc$dispatch("-26218681", new Object[] {this, volume});
                    return;
                }
                ensureHintBubble();
                GestureOverlayUtils.showVolume(gestureHelper, volume, hideTipRunnable);
            }
        });
        if (LiveFeatures.isFeedbackV2Enabled()) {
            initMoreRedDot();
        }
    }

    /**
     * 更多直播入口，开启主播关联时不展示
     */
    public final void initMoreLive() {
        // Shown only when the live info asks for the list tab and anchor relation is not enabled.
        // The widget is inflated once, and it is hidden in landscape.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-368890339")) {
            ipChange.ipc$dispatch("-368890339", new Object[] {this});
            return;
        }
        LiveInfoObject liveInfo = replayInfo.liveInfo;
        if (liveInfo != null && liveInfo.showLiveListTab) {
            LiveRoomCustomExtensionObject roomCustomExtension = liveInfo.roomCustomExtension;
            if (roomCustomExtension != null) {
                LiveRoomAnchorViewExtensionObject anchorViewExtension = roomCustomExtension.anchorViewExtension;
                if (anchorViewExtension != null && anchorViewExtension.enableAnchorRelation) {
                    return;
                }
            }
            ViewStub stub = (ViewStub) findViewById(LiveResIds.stub_more_live);
            if (moreLiveWidget == null) {
                moreLiveWidget = (MoreLiveWidget) stub.inflate();
            }
            moreLiveWidget.setClickMoreLiveListener(this);
            boolean landscape = ActivityStack.isLandscape(this);
            moreLiveWidget.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Rate 1.0 shows the plain speed label; any other rate shows its value followed by "X".
     */
    public final void updateSpeedText(RecordRateFrame.Rate rate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1939830259")) {
            ipChange.ipc$dispatch("1939830259", new Object[] {this, rate});
            return;
        }
        String rateText = StringUtils4.concat(rate.rate, "X");
        speedView.setText(rate == RecordRateFrame.Rate.rate_1_0 ? getString(StringResIds.dt_lv_record_play_rate)
            : rateText);
    }

    /**
     * Inflated only when a dot is pending; updateMoreRedDot hides it later.
     */
    public final void initMoreRedDot() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-495429015")) {
            ipChange.ipc$dispatch("-495429015", new Object[] {this});
            return;
        }
        if (moreRedDotView == null && hasRedDot()) {
            moreRedDotView = ((ViewStub) findViewById(LiveResIds.stub_more_red_dot)).inflate();
        }
    }

    /**
     * Portrait clears the fullscreen window flag and landscape sets it. With no window, the call
     * only logs.
     */
    public final void updateWindowFullScreen(boolean isPortrait) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "342445251")) {
            ipChange.ipc$dispatch("342445251", new Object[] {this, isPortrait});
            return;
        }
        if (getWindow() == null) {
            OneLiveLogger.log("ReplayActivity-", "updateWindowFullScreen, window is null");
            return;
        }
        if (isPortrait) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The praise manager is created only when the plugin does not hide praise. Its count updates
     * go to ReplayManager. The input panel, the interaction-room callback and the rotation
     * controller are set up, then the menu guide is prepared when the guide flag is off.
     */
    public final void initPlugins() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "503803970")) {
            ipChange.ipc$dispatch("503803970", new Object[] {this});
            return;
        }
        livePlayerPlugin = ILivePlayerPlugin.Factory.create(getIntent());
        if (!livePlayerPlugin.shouldHidePraiseView()) {
            praiseManager = new PraiseManager(this);
            praiseManager.setEnabled(true);
            praiseManager.setLiveUuid(liveUuid);
            praiseManager.setPraiseListener(new PraiseManager.IPraiseListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onPraise(long count) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1301305124")) {
                        ipChange.ipc$dispatch("-1301305124", new Object[] {this, count});
                        return;
                    }
                    ReplayManager.getInstance().updatePraiseCount((int) count);
                }
            });
            initPraiseViews();
        }
        inputPanelController = new InputPanelController(this);
        ViewStub inputStub = (ViewStub) findViewById(LiveResIds.stub_input_panel);
        inputPanelController.init(inputStub);
        inputPanelController.setInputListener(barrageInputListener);
        ReplayManager.getInstance().setInteractionRoomCallback(new InteractionRoomCallback() {

            private static transient IpChange $ipChange;

            @Override
            public void onEnterRoomSuccess(EnterInteractionRoomRspModel model) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "66293784")) {
                    ipChange.ipc$dispatch("66293784", new Object[] {this, model});
                    return;
                }
                // The degrade flag is applied before mute status. A mute status of 1 makes the
                // comment input show the muted text.
                super.onEnterRoomSuccess(model);
                handleBarrageDegrade(InteractionPlugin.isBarrageDegraded(model));
                if (model != null) {
                    InteractionConfigModel configModel = model.configModel;
                    if (configModel != null) {
                        Integer muteStatus = configModel.muteStatus;
                        if (muteStatus != null) {
                            int status = muteStatus;
                            ReplayManager.getInstance().setMuteStatus(status);
                            OneLiveLogger.log("LiveReplayActivity-muteStatus changed: ", status);
                            updateCommentInput();
                        }
                    }
                }
            }
        });
        screenRotationController = new ScreenRotationController(this);
        screenRotationController.setScreenLockStateChangeListener(this);
        screenRotationController.setOrientationListener(this);
        if (!showGuide) {
            createGuidePopup("live_replay_function_menu_guider", getString(StringResIds.dt_live_all_function_tip));
        }
    }

    /**
     * 点赞
     */
    public final void initPraiseViews() {
        // Needs praiseManager to be non-null, which initPlugins ensures before calling.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1866752345")) {
            ipChange.ipc$dispatch("1866752345", new Object[] {this});
            return;
        }
        ViewStub favorStub = (ViewStub) findViewById(LiveResIds.stub_favor);
        ViewStub favorCountStub = (ViewStub) findViewById(LiveResIds.stub_favor_count);
        praiseManager.bindViewStubs(favorStub, favorCountStub);
    }

    /**
     * Created once. The play request sends cid, title, the manager's current URL and type 2.
     * Starting projection pauses local playback and shows the projection container; stopping it
     * hides the container and calls startPlay again.
     */
    public final void initProjection() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1725400809")) {
            ipChange.ipc$dispatch("-1725400809", new Object[] {this});
            return;
        }
        if (projectionController != null) {
            return;
        }
        projectionController = new ProjectionViewController();
        projectionController.attach("replay", this, projectionContainer, false,
            CallbackFactory.wrap(new ProjectionViewController.ProjectionCallback() {

                private static transient IpChange $ipChange;

                @Override
                public void getPlayReq(ProjectionManager.Callback<ProjectionManager.PlayRequest> callback) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "44557817")) {
                        ipChange.ipc$dispatch("44557817", new Object[] {this, callback});
                        return;
                    }
                    if (callback != null) {
                        ProjectionManager.PlayRequest request = new ProjectionManager.PlayRequest();
                        request.cid = liveCid;
                        request.title = liveTitle;
                        request.url = ReplayManager.getInstance().getUrl();
                        request.type = 2;
                        callback.callback(request);
                    }
                }

                @Override
                public void onProjectionStart() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-724592259")) {
                        ipChange.ipc$dispatch("-724592259", new Object[] {this});
                        return;
                    }
                    if (replayInfo != null) {
                        replayInfo.setProjecting(true);
                        ReplayManager.getInstance().publishEvent(Event.DATA_PROJECTION_STATE_CHANGE, Boolean.TRUE);
                    }
                    projectionContainer.setVisibility(View.VISIBLE);
                    pausePlay();
                    ReplayManager.getInstance().flushTimeStatistics();
                    IHolmesWorker worker = ReplayManager.getInstance().getHolmesWorker();
                    if (worker != null) {
                        worker.onEvent("play_flow", "air_play_start", null);
                    }
                }

                @Override
                public void onProjectionStop() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-426219191")) {
                        ipChange.ipc$dispatch("-426219191", new Object[] {this});
                        return;
                    }
                    if (replayInfo != null) {
                        replayInfo.setProjecting(false);
                    }
                    ReplayManager.getInstance().publishEvent(Event.DATA_PROJECTION_STATE_CHANGE, Boolean.FALSE);
                    projectionContainer.setVisibility(View.GONE);
                    startPlay();
                    IHolmesWorker worker = ReplayManager.getInstance().getHolmesWorker();
                    if (worker != null) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("success", "1");
                        worker.onEvent("play_flow", "air_play_stop", param);
                    }
                }
            }, ProjectionViewController.ProjectionCallback.class, this), liveUuid, liveCid);
    }

    /**
     * A tablet with a landscape video goes to landscape. A fixed-portrait setup requests portrait.
     * Otherwise the portrait layout is applied without changing the requested orientation.
     */
    public final void updateOrientation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1402483281")) {
            ipChange.ipc$dispatch("1402483281", new Object[] {this});
            return;
        }
        if (ActivityStack.isTablet(this) && isLandscape) {
            OneLiveLogger.log("ReplayActivity-doUpdateOrientation: tablet");
            handleOrientationChange(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, false);
        } else if (isPortraitFixed) {
            handleOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        } else {
            updateLayout(true);
        }
    }

    /**
     * The input panel handles Back first. Tablets leave at once. On a phone in landscape, Back
     * returns to portrait instead of leaving.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1435437559")) {
            ipChange.ipc$dispatch("-1435437559", new Object[] {this});
            return;
        }
        InputPanelController controller = inputPanelController;
        if (controller != null && controller.handleBackPressed()) {
            return;
        }
        if (ActivityStack.isTablet(this)) {
            OneLiveLogger.log("ReplayActivity-onBackPressed: tablet");
            super.onBackPressed();
            return;
        }
        // 横屏时优先切回竖屏
        if (ActivityStack.isLandscape(this)) {
            handleOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each click is debounced. While locked, only taps on the root or player area respond, and
     * they show the lock button. Otherwise each id goes to its action, and a tap on the root or
     * player toggles the controls.
     */
    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "353875318")) {
            ipChange.ipc$dispatch("353875318", new Object[] {this, view});
            return;
        }
        ActivityStack.debounce(view);
        int id = view.getId();
        // 锁屏时只响应点击屏幕显示锁屏按钮
        ScreenRotationController controller = screenRotationController;
        if (controller != null && controller.isScreenLocked()) {
            if (id == LiveResIds.root || id == LiveResIds.fl_player_container) {
                showLockScreenTip();
            }
            return;
        }
        if (id != LiveResIds.root && id != LiveResIds.fl_player_container) {
            if (id == LiveResIds.tv_rotate_screen) {
                PraiseTracker.trackClick("Landscape");
                handleOrientationChange(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, false);
            } else if (id == LiveResIds.tv_float_window) {
                PraiseTracker.trackClick("Small-Window");
                onFloatWindowClick();
            } else if (id == LiveResIds.tv_function_menu) {
                showFunctionMenu();
            } else if (id == LiveResIds.im_pause_play) {
                // 投屏时播放、暂停无效
                if (!isProjectionActive()) {
                    if (isPlaying()) {
                        PraiseTracker.trackClickValue("Pause-Play", "pause");
                        pausePlay();
                    } else {
                        PraiseTracker.trackClickValue("Pause-Play", "play");
                        startPlay();
                    }
                }
            } else if (id == LiveResIds.tv_speed) {
                if (isProjecting()) {
                    ToastUtils2.showToast(StringResIds.dt_live_speed_disable_projection);
                    return;
                }
                showRateDialog();
            } else {
                int barrageInputId = LiveResIds.tv_barrage_input;
                if (id != barrageInputId && id != LiveResIds.btn_emotion_input) {
                    if (id == LiveResIds.im_barrage_opt) {
                        toggleBarrageList("Barrage-Switch");
                    } else if (id == LiveResIds.tv_reset_gesture_transform) {
                        PraiseTracker.trackClick("Restore-Screen");
                        gestureLayout.resetTransform();
                    }
                } else {
                    PraiseTracker.trackClick("Comment");
                    // 禁言时点击无效
                    if (ReplayManager.getInstance().getMuteStatus() == 1) {
                        return;
                    }
                    LiveInteractionSettingObject setting = interactionSetting;
                    if (setting != null && setting.disableComment) {
                        ToastUtils2.showToast(StringResIds.dt_live_comment_disable_tips);
                        return;
                    }
                    if (id == barrageInputId) {
                        showInputPanel();
                    } else {
                        InputPanelController panel = inputPanelController;
                        if (panel != null) {
                            panel.showEmotionPanel();
                        }
                    }
                }
            }
        } else {
            onContainerClick();
        }
    }

    /**
     * Opens the more-live sheet sized for the current orientation. Picking a live stream or a
     * replay opens it with no transition animation. Picking a live stream also finishes this page.
     */
    @Override
    public void onClickMoreLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-594548421")) {
            ipChange.ipc$dispatch("-594548421", new Object[] {this});
            return;
        }
        ReplayData info = this.replayInfo;
        if (info != null) {
            LiveInfoObject liveInfo = info.liveInfo;
            if (liveInfo != null) {
                MoreLiveDialogFragment fragment = MoreLiveDialogFragment.newInstance(liveInfo,
                    ActivityStack.isLandscape(this));
                fragment.setClickLiveListener(new MoreLiveDialogFragment.ClickLiveListener() {

                    private static transient IpChange $ipChange;

                    @Override
                    public void nav2PlayLive(@NonNull String uuid) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-640438532")) {
                            ipChange.ipc$dispatch("-640438532", new Object[] {this, uuid});
                            return;
                        }
                        if (replayInfo != null && replayInfo.liveInfo != null) {
                            LiveInfoObject current = replayInfo.liveInfo;
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("intent_extra_replay_disable_anim", true);
                            LiveNavigator.navToLive(ReplayActivity.this, current.fromRoomId, uuid, bundle);
                            ReplayActivity.this.finish();
                            ReplayActivity.this.overridePendingTransition(0, 0);
                        }
                    }

                    @Override
                    public void nav2Replay(@NonNull final LiveInfoObject liveInfoObj) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1957096531")) {
                            ipChange.ipc$dispatch("-1957096531", new Object[] {this, liveInfoObj});
                            return;
                        }
                        if (!ActivityUtils.isActive(ReplayActivity.this)) {
                            return;
                        }
                        // The new flow passes the live info through the intent. The older flow
                        // passes URL, token, uuid, cid and title, and also adds the room id.
                        if (newReplayFlowEnabled) {
                            LiveNavigator.navToLiveReplay(ReplayActivity.this, liveInfoObj, new IntentRewriter() {

                                private static transient IpChange $ipChange;

                                @Override
                                public Intent onIntentRewrite(Intent intent) {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "-340672623")) {
                                        return (Intent) ipChange.ipc$dispatch("-340672623", new Object[] {this, intent});
                                    }
                                    intent.putExtra("intent_extra_replay_disable_anim", true);
                                    intent.putExtra("intent_extra_live_info", liveInfoObj);
                                    intent.putExtra("type", LiveType.PUBLIC_LIVE.value());
                                    return intent;
                                }
                            });
                        } else {
                            LiveNavigator.navToReplay(ReplayActivity.this, liveInfoObj.playUrl, liveInfoObj.token,
                                liveInfoObj.liveUuid, liveInfoObj.cid, liveInfoObj.title, new IntentRewriter() {

                                    private static transient IpChange $ipChange;

                                    @Override
                                    public Intent onIntentRewrite(Intent intent) {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "-2011186192")) {
                                            return (Intent) ipChange.ipc$dispatch("-2011186192",
                                                new Object[] {this, intent});
                                        }
                                        intent.putExtra("intent_extra_live_info", liveInfoObj);
                                        intent.putExtra("type", LiveType.PUBLIC_LIVE.value());
                                        intent.putExtra("roomId", liveInfoObj.conferenceId);
                                        intent.putExtra("cid", liveInfoObj.cid);
                                        intent.putExtra("intent_extra_replay_disable_anim", true);
                                        return intent;
                                    }
                                });
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "MoreLiveListDialogFragment");
            }
        }
    }

    /**
     * The input panel is reset only on a real orientation change. The hint bubble margin and the
     * texture view transform are updated. More-live is shown only in portrait, and with portrait
     * fixed the layout is rebuilt here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1281422360")) {
            ipChange.ipc$dispatch("-1281422360", new Object[] {this, newConfig});
            return;
        }
        int orientation = newConfig.orientation;
        if (lastOrientation != orientation) {
            lastOrientation = orientation;
            InputPanelController controller = inputPanelController;
            if (controller != null) {
                controller.reset();
            }
        }
        super.onConfigurationChanged(newConfig);
        HintBubble bubble = this.hintBubble;
        if (bubble != null) {
            bubble.updateTopMargin(getTopHintMargin());
        }
        IVideoKit kit = videoKit;
        if (kit != null) {
            View mediaRenderView = kit.getMediaRenderView();
            if (mediaRenderView instanceof TextureView) {
                MediaPlayGestureController.resetTextureView((TextureView) mediaRenderView);
            }
        }
        // 竖屏时显示更多直播
        View moreLive = this.moreLiveWidget;
        if (moreLive != null) {
            moreLive.setVisibility(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
        }
        if (isPortraitFixed) {
            updateLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Feature flags are read before init, because initData, initView and initPlugins branch on
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-992008534")) {
            ipChange.ipc$dispatch("-992008534", new Object[] {this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        OneLiveLogger.log("LiveReplayActivity-onCreate");
        isPortraitFixed = LiveFeatures.isPortraitFixedEnabled();
        showGuide = LiveFeatures.isNewerGuiderClipEnabled();
        keepResources = LiveFeatures.isKeepResourcesEnabled();
        newReplayFlowEnabled = LiveFeatures.isNewReplayFlowEnabled();
        rootLayoutSetupEnabled = LiveFeatures.isRootLayoutSetupEnabled();
        delayHideCover = LiveFeatures.isDelayHidePlayCover();
        advancedStatsEnabled = LiveFeatures.isHolmesEventEnabled();
        init();
    }

    /**
     * Releases everything after the base class has handled destroy.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2054313578")) {
            ipChange.ipc$dispatch("2054313578", new Object[] {this});
            return;
        }
        super.onDestroy();
        OneLiveLogger.log("LiveReplayActivity-onDestroy");
        releaseSource();
    }

    /**
     * Only with keepResources set does a new intent reuse this activity: everything is released,
     * the intent is replaced and init runs again. Otherwise the new intent is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2144055611")) {
            ipChange.ipc$dispatch("-2144055611", new Object[] {this, intent});
            return;
        }
        super.onNewIntent(intent);
        OneLiveLogger.log("LiveReplayActivity-onNewIntent");
        if (keepResources) {
            releaseSource();
            setIntent(intent);
            init();
        }
    }

    /**
     * Follows gravity only when system auto-rotate is on, no gesture is running and no menu is
     * open.
     */
    @Override
    public void onOrientationChange(int orientation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1585252545")) {
            ipChange.ipc$dispatch("-1585252545", new Object[] {this, orientation});
            return;
        }
        // 系统允许自动旋转、不在手势中且没有弹出菜单时才跟随重力旋转
        if (ScreenRotateHelper.isAutoRotateEnabled(this) && !gestureLayout.isGesturing() && !isMenuShowing) {
            PraiseTracker.trackClick("GravityRotate-Screen");
            onGravityOrientationChange(orientation);
        }
    }

    /**
     * Cancels any gesture in progress and stops orientation sensing. The background pause happens
     * here only when quick note is off.
     */
    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1738031442")) {
            ipChange.ipc$dispatch("-1738031442", new Object[] {this});
            return;
        }
        super.onPause();
        OneLiveLogger.log("LiveReplayActivity-onPause");
        GestureFrameLayout layout = gestureLayout;
        if (layout != null) {
            layout.cancelGesture();
        }
        if (!quickNoteEnabled) {
            pauseOnBackground();
        }
        ScreenRotationController controller = screenRotationController;
        if (controller != null) {
            controller.disable();
        }
    }

    /**
     * Restarts playback paused by pauseOnBackground, unless it is already playing, and turns
     * orientation sensing back on.
     */
    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-691580647")) {
            ipChange.ipc$dispatch("-691580647", new Object[] {this});
            return;
        }
        super.onResume();
        OneLiveLogger.log("LiveReplayActivity-onResume");
        if (keepResources) {
            ActivityStack.hideSystemBars(this);
        }
        // 回到前台恢复播放
        if (resumePlayPending && !isPlaying()) {
            resumePlayPending = false;
            startPlay();
        }
        ScreenRotationController controller = screenRotationController;
        if (controller != null) {
            controller.enable();
        }
    }

    /**
     * Locking hides the controls and disables gestures; unlocking does the reverse. The lock icon
     * is updated, and the button is shown again for three seconds.
     */
    @Override
    public void onScreenLockStateChanged(boolean isLock) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1336201624")) {
            ipChange.ipc$dispatch("-1336201624", new Object[] {this, isLock});
            return;
        }
        if (isLock) {
            hideOperateViews();
        } else {
            showOperateViews();
        }
        GestureFrameLayout layout = gestureLayout;
        if (layout != null) {
            layout.setEnableGestures(!isLock);
        }
        TextView lockView = lockScreenView;
        if (lockView != null) {
            lockView.setText(isLock ? StringResIds.icon_lock1_line : StringResIds.icon_unlock1_line);
        }
        showLockScreenTip();
    }

    /**
     * With quick note on, the pause waits until onStop, so a quick-note window that only pauses
     * this page leaves the video playing.
     */
    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "96669028")) {
            ipChange.ipc$dispatch("96669028", new Object[] {this});
            return;
        }
        super.onStop();
        OneLiveLogger.log("LiveReplayActivity-onStop");
        if (quickNoteEnabled) {
            pauseOnBackground();
        }
    }

    /**
     * On each focus gain the system bars are hidden again and a pending guide popup gets its
     * chance to show.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1432170118")) {
            ipChange.ipc$dispatch("-1432170118", new Object[] {this, hasFocus});
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ActivityStack.hideSystemBars(this);
            showGuidePopup();
        }
    }

    /**
     * Runs from initView, usually before details are fetched, so the introduction here comes from
     * cached or intent live info.
     */
    public final void initLiveIntro() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1261019737")) {
            ipChange.ipc$dispatch("1261019737", new Object[] {this});
            return;
        }
        LiveIntroParams liveIntro = new LiveIntroParams();
        ReplayData info = this.replayInfo;
        if (info != null) {
            LiveInfoObject liveInfo = info.liveInfo;
            if (liveInfo != null) {
                liveIntro.introduction = liveInfo.introduction;
            }
        }
        liveIntro.isLandscape = ActivityStack.isLandscape(this);
        liveIntro.isReplay = true;
        titleWidget.setLiveIntro(liveIntro);
    }

    /**
     * Takes the manager's player only when none is attached. The render view is detached from any
     * old parent before being added at index 0, under the overlays, because a view can have only
     * one parent.
     */
    public final void initVideoKit() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-740731664")) {
            ipChange.ipc$dispatch("-740731664", new Object[] {this});
            return;
        }
        if (videoKit == null) {
            videoKit = ReplayManager.getInstance().ensureInitialized();
        }
        videoKit.setMediaAspectRatio(canFullFill() && isFullFill ? MediaAspectRatio.DW_CENTER_CROP
            : MediaAspectRatio.DW_FIT_CENTER);
        View renderView = videoKit.getView();
        ViewParent parent = renderView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(renderView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);
        renderView.setBackgroundColor(ResourceUtils.getColor(LiveColorRes.live_player_bg));
        gestureLayout.addView(renderView, 0, params);
        gestureLayout.setVideoKit(videoKit);
        gestureLayout.setUuid(liveUuid);
    }

    /**
     * Returns if a player is already attached or no play URL is known. Otherwise it attaches the
     * player, prepares playback, registers the listener and manager callbacks, and copies the
     * watermark setting before starting.
     */
    public final void initVideoView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2108462293")) {
            ipChange.ipc$dispatch("2108462293", new Object[] {this});
            return;
        }
        if (videoKit != null) {
            return;
        }
        String playUrl = ReplayManager.getInstance().getUrl();
        if (TextUtils.isEmpty(playUrl)) {
            OneLiveLogger.log("initVideoView playUrl empty");
            return;
        }
        initVideoKit();
        ReplayManager.getInstance().preparePlayback();
        registerMediaListener();
        ReplayManager.getInstance().setReplyCallback(new ReplayManager.IReplyCallback() {

            private static transient IpChange $ipChange;

            @Override
            public void onAnchorRelationDataChange(AnchorRelation data) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1183501419")) {
                    ipChange.ipc$dispatch("-1183501419", new Object[] {this, data});
                    return;
                }
                inflateAnchorExtension();
                anchorExtensionWidget.updateRelation(data);
            }

            @Override
            public void onCardExtensionDataChange(LiveRoomCardExtensionObject cardExtensionObject) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "611174552")) {
                    ipChange.ipc$dispatch("611174552", new Object[] {this, cardExtensionObject});
                    return;
                }
                inflateCardExtension();
                cardExtensionWidget.update(buildExtensionContext(), cardExtensionObject);
            }

            @Override
            public void toggleWindowSecurity(boolean isSecure) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "213230007")) {
                    ipChange.ipc$dispatch("213230007", new Object[] {this, isSecure});
                    return;
                }
                LiveUtils.setSecureFlag(ReplayActivity.this, isSecure);
            }
        });
        ReplayManager manager = ReplayManager.getInstance();
        LiveInteractionSettingObject setting = interactionSetting;
        manager.setWaterMaskEnabled(setting != null && setting.enableWaterMask);
        if (!TextUtils.isEmpty(playUrl)) {
            startPlay();
        }
    }

    /**
     * Uses the requested orientation, so any value other than landscape or reverse landscape, such
     * as unspecified, counts as portrait.
     */
    public final boolean isPortrait() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1005460100")) {
            return (Boolean) ipChange.ipc$dispatch("1005460100", new Object[] {this});
        }
        return getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    /**
     * Starts the interaction plugin for this cid, then the player. Orientation sensing begins only
     * once playback is being set up.
     */
    public final void preparePlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "579427435")) {
            ipChange.ipc$dispatch("579427435", new Object[] {this});
            return;
        }
        ReplayManager.getInstance().initInteractionPlugin(liveCid);
        initVideoView();
        ScreenRotationController controller = screenRotationController;
        if (controller != null) {
            controller.enable();
        }
    }

    /**
     * On the new flow it needs a non-empty cid. Otherwise only a group live type in the intent
     * qualifies.
     */
    public final boolean isVideoToTextEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-355048251")) {
            return (Boolean) ipChange.ipc$dispatch("-355048251", new Object[] {this});
        }
        if (newReplayFlowEnabled) {
            return !TextUtils.isEmpty(liveCid);
        }
        return IntentExtras.getInt(getIntent(), "type", 0) == LiveType.GROUP_LIVE.value();
    }

    /**
     * 更多按钮上是否需要显示红点
     */
    public final boolean hasRedDot() {
        // True when any pending dot still applies: full fill only when possible, feedback only
        // with feedback enabled, quick note only when quick note is on.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "521041194")) {
            return (Boolean) ipChange.ipc$dispatch("521041194", new Object[] {this});
        }
        return canFullFill() && LiveSettings.isRedDotPending("live_red_dot_full_fill_screen")
            || LiveFeatures.isFeedbackV2Enabled() && LiveSettings.isRedDotPending("live_feedback_replay")
            || quickNoteEnabled && LiveSettings.isRedDotPending("live_quick_note");
    }

    /**
     * Refused when comments are disabled. The closed state is saved before the animation, because
     * hideBarrageList and showBarrageList read it for the icon. When degraded the list can only
     * close, and no toast is shown.
     */
    public final void toggleBarrageList(String trackName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-370421511")) {
            ipChange.ipc$dispatch("-370421511", new Object[] {this, trackName});
            return;
        }
        LiveInteractionSettingObject setting = interactionSetting;
        if (setting != null && setting.disableComment) {
            ToastUtils2.showToast(StringResIds.dt_live_comment_disable_tips);
            return;
        }
        boolean isBarrageOpen = barrageLayout.getVisibility() == View.VISIBLE;
        ReplayManager.getInstance().setBarrageClosed(isBarrageOpen);
        // 降级下只能关闭
        if (isBarrageDegraded) {
            hideBarrageList();
            return;
        }
        if (isBarrageOpen) {
            PraiseTracker.trackClickValue(trackName, "close");
            hideBarrageList();
        } else {
            PraiseTracker.trackClickValue(trackName, "open");
            showBarrageList();
        }
        ToastUtils2.showToastMessage(isBarrageOpen ? StringResIds.dt_live_disabled : StringResIds.dt_live_enabled,
            StringResIds.dt_live_comments);
    }

    public final void onContainerClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "233549951")) {
            ipChange.ipc$dispatch("233549951", new Object[] {this});
            return;
        }
        toggleOperateViews();
    }

    /**
     * The manager pauses the player; the pause callback then updates the icon and saves progress.
     */
    public final void pausePlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "36187456")) {
            ipChange.ipc$dispatch("36187456", new Object[] {this});
            return;
        }
        ReplayManager.getInstance().pauseVideo();
    }

    /**
     * True if comments are degraded by flag, the plugin hides barrages, or the interaction room
     * reported a degrade.
     */
    public final boolean shouldHideBarrage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1671002561")) {
            return (Boolean) ipChange.ipc$dispatch("-1671002561", new Object[] {this});
        }
        return LiveFeatures.isLiveCommentDegraded() || livePlayerPlugin.shouldHideBarrage() || isBarrageDegraded;
    }

    /**
     * Same check as isProjectionActive.
     */
    public final boolean isProjecting() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1095976")) {
            return (Boolean) ipChange.ipc$dispatch("1095976", new Object[] {this});
        }
        return isProjectionActive();
    }

    /**
     * True only when ReplayData exists and has a non-empty share URL.
     */
    public final boolean hasPublicShareInfo() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "138099591")) {
            return (Boolean) ipChange.ipc$dispatch("138099591", new Object[] {this});
        }
        ReplayData info = this.replayInfo;
        return info != null && !TextUtils.isEmpty(info.getShareUrl());
    }

    /**
     * 保存播放进度
     */
    public final void saveProgress() {
        // Stores currentProgress under liveUuid, so it saves whatever the last progress update or
        // reset left there.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "309129025")) {
            ipChange.ipc$dispatch("309129025", new Object[] {this});
            return;
        }
        ReplayManager.saveHistoryProgress(liveUuid, currentProgress);
    }

    /**
     * Picks the off or on icon from ReplayManager's closed state.
     */
    public final int getBarrageSwitchIcon() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "833126625")) {
            return (Integer) ipChange.ipc$dispatch("833126625", new Object[] {this});
        }
        return ReplayManager.getInstance().isBarrageClosed() ? LiveDrawableRes.live_icon_barrage_off
            : LiveDrawableRes.live_icon_barrage_on;
    }

    /**
     * The 40% white colour used for unavailable menu items.
     */
    @ColorInt
    public final int getDisabledColor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1471695832")) {
            return (Integer) ipChange.ipc$dispatch("1471695832", new Object[] {this});
        }
        return ResourceUtils.getColor(LiveColorRes.text_color_white_alpha_40);
    }

    /**
     * Passes true, so the switch needs window focus.
     */
    public final void onGravityOrientationChange(int orientation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1124484758")) {
            ipChange.ipc$dispatch("1124484758", new Object[] {this, orientation});
            return;
        }
        handleOrientationChange(orientation, true);
    }

    @Override
    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-434279157")) {
            return (String) ipChange.ipc$dispatch("-434279157", new Object[] {this});
        }
        return "OneLive_ReplayRoom";
    }

    @Override
    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-63581223")) {
            return (String) ipChange.ipc$dispatch("-63581223", new Object[] {this});
        }
        return "a213l2.b67517653";
    }

    /**
     * Always true for this page.
     */
    @Override
    public boolean isFixedOrientation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1902613821")) {
            return (Boolean) ipChange.ipc$dispatch("-1902613821", new Object[] {this});
        }
        return true;
    }

    /**
     * Asks the manager rather than videoKit, so it still works when videoKit is null.
     */
    public final boolean isPlaying() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1632134981")) {
            return (Boolean) ipChange.ipc$dispatch("1632134981", new Object[] {this});
        }
        return ReplayManager.getInstance().isVideoPlaying();
    }

    /**
     * Projecting if either ReplayData's flag or the controller says so. Before initProjection only
     * the flag can be true.
     */
    public final boolean isProjectionActive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-98624079")) {
            return (Boolean) ipChange.ipc$dispatch("-98624079", new Object[] {this});
        }
        if (!replayInfo.isProjecting()) {
            ProjectionViewController controller = projectionController;
            if (controller == null || !controller.isProjecting()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires both the clip feature switch and the live info's showLiveClip flag; without live
     * info it returns false.
     */
    public final boolean isClipEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "691429242")) {
            return (Boolean) ipChange.ipc$dispatch("691429242", new Object[] {this});
        }
        boolean enabled = false;
        if (LiveFeatures.enableClip()) {
            LiveInfoObject liveInfo = replayInfo.liveInfo;
            if (liveInfo != null && liveInfo.showLiveClip) {
                enabled = true;
            }
        }
        return enabled;
    }
}

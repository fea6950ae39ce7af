/*
 * Portrait live-room view built on BaseLiveView: it adds rotate-screen, more-live and
 * function-menu plugins with RelativeLayout positions, and for vertical-layout videos sizes the
 * video container as a 16:9 strip whose bottom edge sits at the screen's vertical midpoint. Screen
 * size comes from display metrics, where 0 means unknown and fixed dp fallbacks apply. onEvent
 * opens the more-live dialog on a click event and retries adding the more-live plugin once live
 * detail arrives. The barrage input container is shifted by the keyboard offset and reset when the
 * panel hides.
 */
package unnamed;

import static com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin.MoreMenuFunction.FUNCTION_FLOAT_WINDOW;
import static com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin.MoreMenuFunction.FUNCTION_MORE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.morelive.MoreLivePlugin;
import com.alibaba.android.dingtalk.live.ui.morelive.MoreLiveDialogFragment;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.navigator.IntentRewriter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖屏 直播 视图
 */
public class PortraitLiveView extends BaseLiveView {

    private static final String TAG = "PortraitView";

    /**
     * Read once from the feature flag in the constructor; it gates the more-live plugin for
     * non-public lives and picks the replay or play route in nav2Replay.
     */
    public final boolean liveListEnable;

    // 底部离开，录屏，前后摄像头 容器
    public final LinearLayout bottomActionContainer;

    public PortraitLiveView(Activity activity, View stubView, ViewGroup parent, ILiveSceneViewController sceneViewController, ILiveScene scene) {
        super(activity, stubView, parent, sceneViewController, scene);
        OneLiveLogger.log(TAG + "-PortraitView");
        liveListEnable = LiveFeatures.isGroupLiveRoomUpgradeEnabled();
        // The container is hidden at construction, and this class never makes it visible again.
        bottomActionContainer = (LinearLayout) sceneView.findViewById(R.id.bottom_action_container);
        bottomActionContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the longer display side whatever the current rotation, so 1080x2340 metrics give
     * 2340 in either orientation; 0 signals unknown metrics to callers.
     */
    public final int getScreenHeight() {
        final DisplayMetrics dm = ActivityStack.getDisplayMetrics(activity);
        if (dm == null) {
            OneLiveLogger.log(TAG + "-getScreenHeight displayMetrics = 0");
            return 0;
        }
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Returns the shorter display side, so 1080x2340 gives 1080; 0 means the metrics were
     * unavailable.
     */
    public final int getScreenWidth() {
        final DisplayMetrics dm = ActivityStack.getDisplayMetrics(activity);
        if (dm == null) {
            OneLiveLogger.log(TAG + "-getScreenWidth displayMetrics = 0");
            return 0;
        }
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * The plugin is added only with the feature on, a non-empty live title, loaded live detail
     * whose liveInfo enables the list tab, and either the group upgrade flag or a public live.
     * This runs from initLivePlugins and again on DATA_GET_LIVE_DETAIL, because detail may not be
     * loaded on the first call.
     */
    public final void tryAddMoreLivePlugin(@NonNull PluginManager pluginManager) {
        // 更多直播入口
        if (LiveFeatures.isRoomMoreLiveEnabled()
                && !TextUtils.isEmpty(getPlayerData().getLiveTitle())
                && getPlayerData() != null
                && getPlayerData().getLiveDetail() != null
                && getPlayerData().getLiveDetail().liveInfo.showLiveListTab
                && (liveListEnable || scene.getType() == LiveType.PUBLIC_LIVE)) {
            addMoreLivePlugin(pluginManager);
        }
    }

    public final void addMoreLivePlugin(PluginManager pluginManager) {
        // Rooms that have a room id and anchor relation enabled get no more-live entry.
        if (!TextUtils.isEmpty(getPlayerData().getRoomId()) &&
                getPlayerData().getAnchorInfo() != null &&
                getPlayerData().getAnchorInfo().anchorViewExtension != null &&
                getPlayerData().getAnchorInfo().anchorViewExtension.enableAnchorRelation) {
            return;
        }
        // The duplicate guard matters because tryAddMoreLivePlugin can run both at init and on
        // every live-detail event.
        if (pluginManager.getPlugin(MoreLivePlugin.class) != null) {
            return;
        }
        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.rightMargin = 0;
        // The entry sits below the status bar, offset by the pixel value dpToPx returns for 54.
        params.topMargin = ActivityStack.getStatusBarHeight(activity) + ActivityUtils.dpToPx(activity, 54.0F);

        addPlugin(pluginManager, MoreLivePlugin.class, new MoreLivePlugin(topContainer, params));
    }

    public final void initRotateScreenPlugin(PluginManager pluginManager) {
        // The rotate icon is only offered for vertical-layout videos.
        if (!getPlayerData().isVerticalLayout()) {
            return;
        }

        int screenHeight = getScreenHeight();
        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // top
        if (screenHeight > 0) {
            // Places the icon 40dp above the vertical midpoint, where updateLayoutParams ends the
            // video strip; for a height of 2340 that is 1170 minus dpToPx(40).
            params.topMargin = screenHeight / 2 - ActivityUtils.dpToPx(activity, 40.0F);
        } else {
            // Fixed fallback when the screen height is unknown (0).
            params.topMargin = ActivityUtils.dpToPx(activity, 390.0F);
        }

        // for 平板
        if (ActivityStack.isTablet(activity)) {
            // On tablets the computed margin is cleared so CENTER_VERTICAL alone decides the
            // position; a leftover margin would push the centred icon down.
            params.topMargin = 0;
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            OneLiveLogger.log(TAG + "-initRotateScreenPlugin: tablet");
        }

        // right
        params.rightMargin = DimenConst.RIGHT_MARGIN;

        addPlugin(pluginManager, RotateScreenPlugin.class, new RotateScreenPlugin(sceneView, params));
    }

    public final void showMoreLiveDialog() {
        // Returns silently without liveInfo, or when the activity is not a DingtalkBaseActivity,
        // whose support fragment manager is needed to show the dialog.
        if (getPlayerData() == null || getPlayerData().getLiveDetail() == null ||
                getPlayerData().getLiveDetail().liveInfo == null) {
            return;
        }
        if (!(activity instanceof DingtalkBaseActivity)) {
            return;
        }
        final DingtalkBaseActivity dingtalkBaseActivity = ((DingtalkBaseActivity) activity);
        final MoreLiveDialogFragment moreLiveListDialogFragment =
                MoreLiveDialogFragment.newInstance(getPlayerData().getLiveDetail().liveInfo, false);
        moreLiveListDialogFragment.setClickLiveListener(new MoreLiveDialogFragment.ClickLiveListener() {
            @Override
            public void nav2Replay(@NonNull final LiveInfoObject liveInfo) {
                // The click may arrive after the activity died, so navigation stops there.
                if (!ActivityUtils.isActivityAlive(getContextActivity(PortraitLiveView.this))) {
                    return;
                }

                // With the live list enabled, the replay screen is opened; otherwise a play screen
                // is opened with the stream URL, token, uuid, cid and title. Both intents are
                // tagged as public lives with animation disabled.
                if (isLiveListEnable(PortraitLiveView.this)) {
                    LiveNavigator.navToLiveReplay(getReplayActivity(PortraitLiveView.this), liveInfo, new IntentRewriter() {
                        @Override
                        public Intent onIntentRewrite(Intent intent) {
                            intent.putExtra("intent_extra_replay_disable_anim", true);
                            intent.putExtra("intent_extra_live_info", liveInfo);
                            intent.putExtra("type", LiveType.PUBLIC_LIVE.value());
                            return intent;
                        }
                    });
                } else {
                    LiveNavigator.openPlay(
                            getPlayActivity(PortraitLiveView.this),
                            liveInfo.playUrl, liveInfo.token, liveInfo.liveUuid, liveInfo.cid, liveInfo.title, new IntentRewriter() {
                                @Override
                                public Intent onIntentRewrite(Intent intent) {
                                    intent.putExtra("intent_extra_live_info", liveInfo);
                                    intent.putExtra("type", LiveType.PUBLIC_LIVE.value());
                                    intent.putExtra("roomId", liveInfo.conferenceId);
                                    intent.putExtra("cid", liveInfo.cid);
                                    intent.putExtra("intent_extra_replay_disable_anim", true);
                                    return intent;
                                }
                            });
                }

                // This screen closes after the new one is launched so the new one replaces it;
                // overridePendingTransition(0, 0) then suppresses the closing animation.
                closeActivity();

                getFinishActivity(PortraitLiveView.this).overridePendingTransition(0, 0);
            }

            @Override
            public void nav2PlayLive(@NonNull String liveId) {

            }
        });
        moreLiveListDialogFragment.show(dingtalkBaseActivity.getSupportFragmentManager(), "MoreLiveListDialogFragment");
    }

    @Override
    public LinearLayout.LayoutParams createBarrageInputParams() {
        // Width is the short screen side, falling back to getDisplayWidth when unknown, minus
        // LayoutConst.SIDE_MARGIN; for example 1080 gives 1080 − SIDE_MARGIN.
        int screenWidth = getScreenWidth();
        if (screenWidth <= 0) {
            screenWidth = ActivityUtils.getDisplayWidth(activity);
        }
        screenWidth -= LayoutConst.SIDE_MARGIN;
        final LinearLayout.LayoutParams barrageLayoutParam = new LinearLayout.LayoutParams(
                screenWidth,
                DimenConst.PORTRAIT_CONTROL_HEIGHT
        );
        barrageLayoutParam.gravity = Gravity.CENTER;

        return barrageLayoutParam;
    }

    @Override
    public int getTopHintMargin() {
        // Vertical-layout videos get a hint margin computed from the video strip, and other videos
        // get the dimen resource.
        if (!getPlayerData().isVerticalLayout()) {
            return ResourceUtils.getDimen(R.dimen.live_top_hint_margin_portrait);
        }

        final int screenWidth = getScreenWidth();
        final int screenHeight = getScreenHeight();

        if (screenWidth > 0 && screenHeight > 0) {
            /*
             * 视频高度
             */
            int videoHeight = ((screenWidth * 9) / 16);

            /*
             * 视频顶部间距
             */
            int videoTopGap = screenHeight / 2 - videoHeight;

            return videoTopGap - ActivityUtils.dpToPx(activity, 52.0F);
        } else {
            return ResourceUtils.getDimen(R.dimen.live_top_hint_margin_portrait);
        }
    }

    @Override
    public void updateLayoutParams() {
        super.updateLayoutParams();

        // Tablets keep the base class layout unchanged.
        if (ActivityStack.isTablet(activity)) {
            OneLiveLogger.log(TAG + "-changeVideoViewSize: tablet");
            return;
        }

        ViewGroup.LayoutParams lp = videoContainer.getLayoutParams();
        // Only FrameLayout params are adjusted; other param types pass through untouched.
        if (getPlayerData().isVerticalLayout() && lp instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
            final int screenWidth = getScreenWidth();
            final int screenHeight = getScreenHeight();

            if (screenWidth > 0 && screenHeight > 0) {
                // Bottom gravity plus a bottom margin of half the screen pins the strip's lower
                // edge at the midpoint; 1080x2340 gives height 607 and bottomMargin 1170, so the
                // top lands at 563, the same gap getTopHintMargin uses.
                flp.height = ((screenWidth * 9) / 16);
                flp.bottomMargin = screenHeight / 2;
                flp.gravity = Gravity.BOTTOM;
            } else {
                flp.gravity = Gravity.TOP;
                flp.topMargin = ActivityUtils.dpToPx(activity, 195.0F);
            }
        }

        // The params are reapplied so the mutated fields take effect.
        videoContainer.setLayoutParams(lp);
    }

    @Override
    public void initExtraPlugins(PluginManager pluginManager) {
        final RelativeLayout.LayoutParams functionParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        functionParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        functionParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // The dimen resource minus GAP_SMALL, plus the status bar height, so the menu sits just
        // under the status bar.
        functionParam.topMargin = ResourceUtils.getDimen(R.dimen.live_top_margin_to_status_bar_portrait)
                - DimenConst.GAP_SMALL
                + ActivityStack.getStatusBarHeight(activity);
        functionParam.rightMargin = DimenConst.GAP_SMALL;

        FunctionsConfig config = new FunctionsConfig();
        List<MoreMenuItem> items = new ArrayList<>(2);
        // add float window
        items.add(new MoreMenuItem(
                FUNCTION_FLOAT_WINDOW.tag,
                FUNCTION_FLOAT_WINDOW.title,
                false,
                FUNCTION_FLOAT_WINDOW.iconFontText,
                ResourceUtils.getColor(LiveColorRes.comment_text_color)));
        // add more
        items.add(new MoreMenuItem(
                FUNCTION_MORE.tag,
                FUNCTION_MORE.title,
                shouldShowRedDot(),
                FUNCTION_MORE.iconFontText,
                ResourceUtils.getColor(LiveColorRes.comment_text_color)));
        config.setItems(items);
        // isLandscapeRequired always returns false here, so the menu always runs in simple mode.
        config.setSimpleMode(!isLandscapeRequired());
        config.setFullFill(isVideoFullFillEligible());

        FunctionsPlugin plugin = new FunctionsPlugin(activity, topContainer, functionParam, config);
        // This view is registered for red-dot updates only when the red dot is enabled; the "more"
        // item's initial dot comes from shouldShowRedDot.
        if (isRedDotEnabled()) {
            plugin.setRedDotCallback(this);
        }
        addPlugin(pluginManager, FunctionsPlugin.class, plugin);
    }

    @Override
    public void initLivePlugins() {
        PluginManager pluginManager = scene.getPluginManager();
        // Without a plugin manager, nothing is added, including the base class plugins, because
        // super is skipped.
        if (pluginManager == null) {
            return;
        }
        // Base plugins are added first, then the rotate icon and the more-live entry.
        super.initLivePlugins();
        // 旋转屏幕悬浮图标
        initRotateScreenPlugin(pluginManager);
        // 更多直播入口
        tryAddMoreLivePlugin(pluginManager);
    }

    @Override
    public void onEvent(Event event, Object eventData) {
        // The base class handles every event before the portrait-specific reactions.
        super.onEvent(event, eventData);

        if (event == Event.UI_ROOM_CLICK_MORE_LIVE) {
            showMoreLiveDialog();
        } else if (event == Event.DATA_GET_LIVE_DETAIL && (LiveFeatures.isGroupLiveRoomUpgradeEnabled()
                || (scene != null && scene.getType() == LiveType.PUBLIC_LIVE))) {
            if (scene != null && scene.getPluginManager() != null) {
                tryAddMoreLivePlugin(scene.getPluginManager());
            }
        }
    }

    @Override
    public void moveInputPanel(int offset) {
        if (barrageContainer == null) {
            return;
        }
        // The cast assumes the barrage container sits in a RelativeLayout; any other parent's
        // params would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageContainer.getLayoutParams();
        if (layoutParams != null) {
            // Lifts the input above the keyboard offset plus a 70dp gap, then scrolls the barrage
            // list so its latest entry stays visible.
            layoutParams.bottomMargin = offset + ActivityUtils.dpToPx(activity, 70.0F);
            barrageContainer.setLayoutParams(layoutParams);

            scrollBarrageListToEnd();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void show() {
        super.show();
        // Runs after base show, locking the activity to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void hideInputPanel() {
        if (barrageContainer == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageContainer.getLayoutParams();
        if (layoutParams != null) {
            // Restores the resting 86dp bottom margin used when no keyboard is shown.
            layoutParams.bottomMargin = ActivityUtils.dpToPx(activity, 86.0F);
            barrageContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * The static accessors all return the same activity field and are used from the anonymous
     * click listener.
     */
    public static Activity getContextActivity(PortraitLiveView portraitLiveView) {
        return portraitLiveView.activity;
    }

    public static boolean isLiveListEnable(PortraitLiveView portraitLiveView) {
        return portraitLiveView.liveListEnable;
    }

    public static Activity getReplayActivity(PortraitLiveView portraitLiveView) {
        return portraitLiveView.activity;
    }

    public static Activity getPlayActivity(PortraitLiveView portraitLiveView) {
        return portraitLiveView.activity;
    }

    public static Activity getFinishActivity(PortraitLiveView portraitLiveView) {
        return portraitLiveView.activity;
    }

    @Override
    public void applyMargins(boolean isAtBottom, boolean hasHost, boolean isInRun) {

    }

    @Override
    public LiveSceneViewType getType() {
        return LiveSceneViewType.TYPE_PORTRAIT;
    }

    @Override
    public boolean isFullscreenFlagNeeded() {
        return false;
    }

    @Override
    public boolean isLandscapeRequired() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.live_portrait_view_v2;
    }
}

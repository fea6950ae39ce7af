/*
 * Runs the half-screen layout of a live room player: it shows the new half layout inside the scene
 * root, fills in the title and status text, and reacts to taps, double taps and scene changes. A
 * tap on the to-full button and a double tap on the layout both go through switchToFull, which
 * asks the scene controller for the new full view type or else falls back to portrait, delayed 400
 * ms when the activity is landscape. toHalfScreen moves a given view into contentParent with a
 * height capped at 9:16 of the screen width, then restores the window flags, status bar style and
 * orientation. The resumed flag, set by onScreenHalf and cleared by hide, is what isOnResume
 * reports.
 */
package com.alibaba.android.dingtalk.live.player.half;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.dingtalk.live.player.BaseLivePlayer;
import com.alibaba.android.dingtalk.live.ui.gesture.ScreenRotationController;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityStack;
import unnamed.ActivityUtils;
import unnamed.BaseSceneView;
import unnamed.ChoppyHintConfig;
import unnamed.DimenRes;
import unnamed.IntentExtras;
import unnamed.LivePlayerManager;
import unnamed.LiveResIds;
import unnamed.OneLiveLogger;
import unnamed.MainHandler3;
import unnamed.ResourceUtils;

/**
 * 直播间半屏视图
 */
public class HalfPlayerView extends BaseSceneView implements HalfPlayerContract.View, View.OnClickListener {
    /**
     * Shared hook checked at the top of each method except the constructor: when
     * AndroidInstantRuntime.support accepts the method's key, the call and its arguments go to
     * ipc$dispatch instead of the body below.
     */
    private static transient IpChange $ipChange;

    /**
     * Container that toHalfScreen adds the half view to; not final because setContentParent can
     * replace it, and toHalfScreen does nothing while it is null.
     */
    public ViewGroup contentParent;
    /**
     * The livePlayer given to the constructor; onScreenFull passes the full-screen event on to it
     * after hiding this layout.
     */
    public final HalfPlayerContract.Callback callback;
    /**
     * The title, status and to-full views are looked up inside this layout, and it takes all
     * touches for double-tap detection and hosts the choppy hint.
     */
    public final ViewGroup halfLayout;
    public final TextView titleView;
    public final TextView liveStatusView;
    public final TextView toFullView;

    /**
     * Starts false, so isOnResume reports false until the first onScreenHalf.
     */
    public boolean resumed;

    /**
     * Order matters: the views must be looked up before setupGestures and setFullButtonVisible,
     * which dereference halfLayout and toFullView.
     */
    public HalfPlayerView(Activity activity, BaseLivePlayer livePlayer, View sceneRoot, ViewGroup contentParent, ILiveScene scene) {
        super(activity, sceneRoot, null, livePlayer, scene);
        OneLiveLogger.log("HalfView-HalfView");
        this.callback = livePlayer;
        this.contentParent = contentParent;

        halfLayout = sceneRoot.findViewById(LiveResIds.layout_half_v2);
        // 隐藏老代码
        sceneRoot.findViewById(LiveResIds.layout_half).setVisibility(View.GONE);
        // Both layouts live under sceneRoot; the old one is hidden just above so only this one
        // shows.
        halfLayout.setVisibility(View.VISIBLE);

        titleView = halfLayout.findViewById(LiveResIds.tv_title);
        liveStatusView = halfLayout.findViewById(LiveResIds.tv_live_status);
        toFullView = halfLayout.findViewById(LiveResIds.tv_to_full);

        setupGestures();
        setFullButtonVisible(true);
        // Records the activity's current window state in the shared player data held by
        // LivePlayerManager.
        LivePlayerManager.getInstance().getData().setWindowState(ActivityStack.getWindowState(this.activity));
    }

    /**
     * Wires the to-full button to onClick and routes every touch on halfLayout through a
     * GestureDetector built for this activity.
     */
    public final void setupGestures() {
        if (AndroidInstantRuntime.support($ipChange, "-800333159")) {
            $ipChange.ipc$dispatch("-800333159", new Object[]{this});
            return;
        }
        toFullView.setOnClickListener(this);

        // 支持双击切换到全屏
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            private static transient IpChange $ipChange;

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (AndroidInstantRuntime.support($ipChange, "991107739")) {
                    return ((Boolean)$ipChange.ipc$dispatch("991107739", new Object[]{this, e})).booleanValue();
                }
                // A double tap takes the same path as the to-full button.
                switchToFull();
                return true;
            }
        });
        halfLayout.setOnTouchListener(new View.OnTouchListener() {
            private static transient IpChange $ipChange;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (AndroidInstantRuntime.support($ipChange, "1268133749")) {
                    return ((Boolean)$ipChange.ipc$dispatch("1268133749", new Object[]{this, v, event})).booleanValue();
                }
                // Returning true consumes every touch on the layout, so the detector sees each
                // down and up it needs to recognise a double tap, and views beneath get no touches
                // from it.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    public final void setFullButtonVisible(boolean visible) {
        if (AndroidInstantRuntime.support($ipChange, "-325069088")) {
            $ipChange.ipc$dispatch("-325069088", new Object[]{this, Boolean.valueOf(visible)});
            return;
        }
        // Hidden uses GONE, so the button gives up its space in the layout.
        toFullView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateLiveStatusVisibility() {
        if (AndroidInstantRuntime.support($ipChange, "-2002250181")) {
            $ipChange.ipc$dispatch("-2002250181", new Object[]{this});
            return;
        }
        // In mirror mode the status text is hidden; otherwise it is shown even if empty.
        final boolean isMirror = LivePlayerManager.getInstance().getData().getMirrorInfo().isEnabled();
        if (isMirror) {
            liveStatusView.setVisibility(View.GONE);
        } else {
            liveStatusView.setVisibility(View.VISIBLE);
        }
    }

    public final void switchToPortrait() {
        if (AndroidInstantRuntime.support($ipChange, "1279743644")) {
            $ipChange.ipc$dispatch("1279743644", new Object[]{this});
            return;
        }
        // The scene switch is only requested while the activity is still valid, which matters when
        // this runs from the delayed runnable.
        if (ActivityUtils.isActivityValid(activity)) {
            sceneController.trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
        }
    }

    public final void switchToFull() {
        if (AndroidInstantRuntime.support($ipChange, "-1120516317")) {
            $ipChange.ipc$dispatch("-1120516317", new Object[]{this});
            return;
        }
        ILiveScene scene = LivePlayerManager.getInstance().getScene();
        // When there is no scene or it does not use the new full view, control falls back to the
        // portrait path instead.
        if (scene != null && scene.useNewFull()) {
            sceneController.trySwitchSceneViewType(LiveSceneViewType.FULL_NEW);
        } else {
            scheduleSwitchToPortrait();
        }
    }

    @Override
    public void destroy() {
        if (AndroidInstantRuntime.support($ipChange, "1405091854")) {
            $ipChange.ipc$dispatch("1405091854", new Object[]{this});
            return;
        }
        super.destroy();
        // Cleared after super.destroy; a later scheduleSwitchToPortrait returns at once because of
        // this.
        activity = null;
        OneLiveLogger.log("HalfView-destroy");
    }

    public void hide() {
        if (AndroidInstantRuntime.support($ipChange, "-869234432")) {
            $ipChange.ipc$dispatch("-869234432", new Object[]{this});
            return;
        }
        OneLiveLogger.log("HalfView-hide");
        halfLayout.setVisibility(View.GONE);
        // Hiding also marks the view as not resumed.
        resumed = false;
    }

    @Override
    public void onClick(View v) {
        if (AndroidInstantRuntime.support($ipChange, "338100147")) {
            $ipChange.ipc$dispatch("338100147", new Object[]{this, v});
            return;
        }
        final int id = v.getId();
        // Only the to-full button has this view as its click listener, so other ids are ignored.
        if (id == LiveResIds.tv_to_full) {
            switchToFull();
        }
    }

    @Override
    public void onSceneViewChanged(LiveSceneViewType viewType) {
        if (AndroidInstantRuntime.support($ipChange, "-1229284645")) {
            $ipChange.ipc$dispatch("-1229284645", new Object[]{this, viewType});
            return;
        }
        super.onSceneViewChanged(viewType);
        // Only the new full view type hides this layout; other types leave its visibility as it
        // is.
        if (viewType == LiveSceneViewType.FULL_NEW) {
            hide();
        }
    }

    @Override
    public void onScreenFull(ViewParent viewParent) {
        if (AndroidInstantRuntime.support($ipChange, "-661263520")) {
            $ipChange.ipc$dispatch("-661263520", new Object[]{this, viewParent});
            return;
        }
        // The layout is hidden before the callback runs, so the callback sees it already gone.
        hide();
        if (callback != null) {
            callback.onScreenFull(viewParent);
        }
    }

    @Override
    public void onScreenHalf() {
        if (AndroidInstantRuntime.support($ipChange, "1582514628")) {
            $ipChange.ipc$dispatch("1582514628", new Object[]{this});
            return;
        }
        show();
        // Set after show so isOnResume turns true only once the layout is visible.
        resumed = true;
    }

    @Override
    public void show() {
        if (AndroidInstantRuntime.support($ipChange, "285437285")) {
            $ipChange.ipc$dispatch("285437285", new Object[]{this});
            return;
        }
        OneLiveLogger.log("HalfView-show");
        halfLayout.setVisibility(View.VISIBLE);
        setFullButtonVisible(true);
        // Called last so mirror mode can override the status view's visibility.
        updateLiveStatusVisibility();
    }

    @Override
    public void showChoppyHint(int level) {
        if (AndroidInstantRuntime.support($ipChange, "-183579628")) {
            $ipChange.ipc$dispatch("-183579628", new Object[]{this, Integer.valueOf(level)});
            return;
        }
        super.showChoppyHint(level);
        // No hint is shown when the plugin container has no ChoppyHintPlugin.
        final ChoppyHintPlugin choppyHintPlugin = pluginContainer.getPlugin(ChoppyHintPlugin.class);
        if (null != choppyHintPlugin) {
            choppyHintPlugin.showHint(halfLayout, ChoppyHintConfig.DEFAULT_POSITION, level, new ChoppyHintPlugin.IChoppyCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onChoppy(int level) {
                    if (AndroidInstantRuntime.support($ipChange, "-254415457")) {
                        $ipChange.ipc$dispatch("-254415457", new Object[]{this, Integer.valueOf(level)});
                        return;
                    }
                    // Only a callback level of 2 reloads the player; any other level is ignored.
                    if (level == 2) {
                        LivePlayerManager.getInstance().refreshPlayer();
                    }
                }
            });
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void toHalfScreen(Activity activity, View halfView) {
        if (AndroidInstantRuntime.support($ipChange, "-482687400")) {
            $ipChange.ipc$dispatch("-482687400", new Object[]{this, activity, halfView});
            return;
        }
        // Any missing piece aborts after a log line, leaving the view, window flags and
        // orientation unchanged.
        if (activity == null || halfView == null || contentParent == null) {
            OneLiveLogger.log("HalfView-toHalfScreen: invalid");
            return;
        }

        // 先从父容器移除
        ViewParent parent = halfView.getParent();
        // A view can have only one parent, and ViewGroup.addView throws if the child is still
        // attached, so it is detached first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(halfView);
        }

        final int halfHeight = ResourceUtils.getDimensionPixelSize(DimenRes.live_half_player_height);
        // 高宽比 9:16
        final int suitableHeight = ActivityUtils.getScreenWidth(activity) * 9 / 16;
        // The smaller of the two wins: with a dimension of 600 px and 607 from the ratio the
        // height is 600, while a 720 px screen gives 405 and that is used.
        final int height = (suitableHeight > halfHeight) ? halfHeight : suitableHeight;
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        contentParent.addView(halfView, lp);

        // Leaves full-screen window mode, then reapplies the status bar style stored in the shared
        // player data.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityStack.applyStatusBarStyle(activity, LivePlayerManager.getInstance().getData().getStatusBarStyle());
        // With rotation enabled the stored orientation is restored; otherwise portrait is forced
        // when the data requires it or the intent flag is set, and in any other case the
        // orientation is left alone.
        if (ScreenRotationController.isRotationEnabled()) {
            // 屏幕旋转页面开关
            activity.setRequestedOrientation(LivePlayerManager.getInstance().getData().getScreenOrientation());
        } else {
            if (LivePlayerManager.getInstance().getData().isPortraitForced()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if(IntentExtras.getBooleanExtra(activity.getIntent(), "landscape_from_hw_magic_window", false)) {
                // 从横屏进入时，恢复竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void updateStatus(String status) {
        if (AndroidInstantRuntime.support($ipChange, "-1802868079")) {
            $ipChange.ipc$dispatch("-1802868079", new Object[]{this, status});
            return;
        }
        // Shows the status view even when mirror mode hid it, since any status set here must be
        // visible.
        if (!liveStatusView.isShown()) {
            liveStatusView.setVisibility(View.VISIBLE);
        }
        liveStatusView.setText(status);
    }

    public final void scheduleSwitchToPortrait() {
        if (AndroidInstantRuntime.support($ipChange, "-2046358477")) {
            $ipChange.ipc$dispatch("-2046358477", new Object[]{this});
            return;
        }
        // The activity is null after destroy, and nothing is scheduled then.
        if (activity == null) {
            return;
        }
        // In landscape the switch waits 400 ms on the main handler; the runnable keeps this view
        // referenced until it runs.
        if (ActivityStack.isLandscape(activity)) {
            MainHandler3.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    if (AndroidInstantRuntime.support($ipChange, "162440812")) {
                        $ipChange.ipc$dispatch("162440812", new Object[]{this});
                        return;
                    }
                    switchToPortrait();
                }
            }, 400);
        } else {
            switchToPortrait();
        }
    }

    /**
     * The presenter is not stored.
     */
    @Override
    public void setPresenter(HalfPlayerContract.Presenter presenter) {
        if (AndroidInstantRuntime.support($ipChange, "-1069930828")) {
            $ipChange.ipc$dispatch("-1069930828", new Object[]{this, presenter});
        }
    }

    // 关闭加载框
    @Override
    public void dismissLoading() {
        // This view has no loading indicator to dismiss, so nothing happens.
        if (AndroidInstantRuntime.support($ipChange, "-106477392")) {
            $ipChange.ipc$dispatch("-106477392", new Object[]{this});
        }
    }

    // 获取View类型 半屏
    @Override
    public LiveSceneViewType getType() {
        if (AndroidInstantRuntime.support($ipChange, "2002876985")) {
            return (LiveSceneViewType) $ipChange.ipc$dispatch("2002876985", new Object[]{this});
        }
        // Identifies this view to the scene controller as the half-screen type.
        return LiveSceneViewType.HALF;
    }

    // 是否激活
    @Override
    public boolean isActive() {
        if (AndroidInstantRuntime.support($ipChange, "-320154570")) {
            return ((Boolean) $ipChange.ipc$dispatch("-320154570", new Object[]{this})).booleanValue();
        }
        // Active exactly while the held activity is still valid.
        return ActivityUtils.isActivityValid(activity);
    }

    @Override
    public boolean isBlockScreenRotation() {
        if (AndroidInstantRuntime.support($ipChange, "1134073215")) {
            return ((Boolean) $ipChange.ipc$dispatch("1134073215", new Object[]{this})).booleanValue();
        }
        // Always true, so this view always reports screen rotation as blocked.
        return true;
    }

    // 判断是否在resume
    @Override
    public boolean isOnResume() {
        if (AndroidInstantRuntime.support($ipChange, "823561680")) {
            return ((Boolean) $ipChange.ipc$dispatch("823561680", new Object[]{this})).booleanValue();
        }
        // Reports the flag set by onScreenHalf and cleared by hide, not the activity lifecycle.
        return resumed;
    }

    // 获取内容容器
    @Override
    public View getContentView() {
        if (AndroidInstantRuntime.support($ipChange, "1767773229")) {
            return (View) $ipChange.ipc$dispatch("1767773229", new Object[]{this});
        }
        // Returns the container the half view is added to, not halfLayout.
        return contentParent;
    }

    @Override
    public boolean isSceneSwitchable() {
        if (AndroidInstantRuntime.support($ipChange, "522955413")) {
            return ((Boolean) $ipChange.ipc$dispatch("522955413", new Object[]{this})).booleanValue();
        }
        // Always false, so this view never reports itself as scene-switchable.
        return false;
    }

    @Override
    public void onScreenLockStateChanged(boolean locked) {
        if (AndroidInstantRuntime.support($ipChange, "-1890899829")) {
            // Screen lock changes do not affect this view.
            $ipChange.ipc$dispatch("-1890899829", new Object[]{this, Boolean.valueOf(locked)});
        }
    }

    // 刷新数据
    @Override
    public void refreshData(LivePlayObject livePlayObject) {
        if (AndroidInstantRuntime.support($ipChange, "-1050491009")) {
            $ipChange.ipc$dispatch("-1050491009", new Object[]{this, livePlayObject});
            return;
        }
        // A null object leaves the current title unchanged.
        if (livePlayObject == null) {
            return;
        }
        // Only the title is used from the play object; the status text comes through updateStatus.
        titleView.setText(livePlayObject.title);
    }

    // 设置Content
    @Override
    public void setContentParent(ViewGroup viewGroup) {
        if (AndroidInstantRuntime.support($ipChange, "1327141472")) {
            $ipChange.ipc$dispatch("1327141472", new Object[]{this, viewGroup});
            return;
        }
        // Takes effect on the next toHalfScreen; a view already added to the old container stays
        // where it is.
        contentParent = viewGroup;
    }

    // 展示异常
    @Override
    public void showError(String exception, String str) {
        if (AndroidInstantRuntime.support($ipChange, "-1571201231")) {
            // Errors are not displayed by this view.
            $ipChange.ipc$dispatch("-1571201231", new Object[]{this, exception, str});
        }
    }

    // 显示加载框
    @Override
    public void showLoading() {
        // No loading indicator is shown by this view.
        if (AndroidInstantRuntime.support($ipChange, "-257991447")) {
            $ipChange.ipc$dispatch("-257991447", new Object[]{this});
        }
    }

}

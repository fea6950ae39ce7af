/*
 * Runs the shared part of a live-stream viewing screen, on top of BaseLiveSceneView, with
 * subclasses adding the input panel and extra plugins. The constructor wires the gesture layout
 * and looks up the containers, and it registers this view on the scene so that scene events reach
 * onEvent. initPlugins then sets up the barrage plugin and builds the other plugins in a fixed
 * order. Each plugin goes through addPlugin, which records its class so destroy can remove it.
 * Taps, gestures, input-panel callbacks and scene events mostly become changes to shared
 * PlayerData flags (clear screen, screen lock, full fill, link-mic), followed by a published event
 * or a layout update. Back presses run through handleBack's ordered checks, and the link-mic
 * callbacks turn gestures and fill mode off and back on.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin;
import com.alibaba.android.avbase.plugin.title.TitlePlugin;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.utils.AnimationUtils;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.dingtalk.live.barrage.input.BarrageInputListener;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.CardExtension.CardPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.barrageinput.BarrageInputPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.dynamicmsg.DynamicMsgPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.linkmic.LinkMicPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.lockscreen.LockScreenPlugin;
import com.alibaba.android.dingtalk.live.ui.gesture.GestureRelativeLayout;
import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;
import com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomBottomToolsExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionItemObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.sdk.MediaAspectRatio;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses must supply initExtraPlugins, hideInputPanel and moveInputPanel. This base calls the
 * first while building plugins and the other two from the input-panel listener.
 */
public abstract class BaseLiveView extends BaseLiveSceneView implements IEventListener, View.OnClickListener,
        MediaPlayGestureController.IAdjustListener, FunctionsPlugin.RedDotCallback {
    /**
     * Each method below first checks this field. When the runtime reports support for the method's
     * id string, the receiver and arguments go to ipc$dispatch, its result is returned where there
     * is one, and the body is skipped. Otherwise the body runs as written.
     */
    private static transient /* synthetic */ IpChange $ipChange;

    /** The base's activity, scene, views and controller under the names this view reads them by. */
    public final Activity activity;
    public final ILiveScene scene;
    public final ViewGroup sceneView;
    public final ILiveSceneViewController sceneViewController;
    public final ViewGroup videoContainer;

    /** GestureRelativeLayout **/
    public final GestureRelativeLayout gestureLayout;

    /**
     * Shown and hidden together with topBackground and bottomContainer by
     * updateControlsVisibility. The title and anchor-view plugins are attached here.
     */
    public final RelativeLayout topContainer;

    /**
     * Animated in step with topContainer, so the backdrop never stays behind on its own when the
     * controls slide away.
     */
    public final View topBackground;

    /**
     * The third view animated by updateControlsVisibility. Its hide call passes an extra false
     * argument that the two top views do not get.
     */
    public final FrameLayout bottomContainer;

    /**
     * Hosts the barrage action plugin and the barrage input plugin, in that order, because
     * initLivePlugins calls them in that sequence.
     */
    public final LinearLayout barrageActionContainer;

    /**
     * Shared by the bottom-tools or link-mic plugin and the favor plugin. Each init method gives
     * its new item a left margin only when the container already has children at the moment of the
     * call.
     */
    public final LinearLayout bottomRightActionContainer;


    /**
     * Classes of every plugin added through addPlugin. removePlugins walks this set on destroy.
     * Because it is a HashSet, adding the same class twice keeps one entry.
     */
    public final Set<Class<? extends BasePlugin2>> pluginClasses = new HashSet<>();

    /**
     * Handed to InputPanelPlugin in initInputPanelPlugin, so the input panel's visibility,
     * movement and send callbacks come back to this view.
     */
    public final BarrageInputListener barrageInputListener = new BarrageInputListener() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public void onInputPanelVisibilityChanged(int status) {
            IpChange ipChange$iv = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$iv, "124285971")) {
                ipChange$iv.ipc$dispatch("124285971", new Object[] {this, status});
                return;
            }

            // Only a status other than VISIBLE asks the subclass to hide the panel. The remaining
            // steps run for both opening and closing.
            if (status != View.VISIBLE) {
                hideInputPanel();
            }
            // clear screen / show UI
            toggleClearScreen();
            // Keeps the newest comment in view after the panel changes height.
            scrollBarrageListToEnd();
            // PlayerData records whether the panel is open, as true only for View.VISIBLE.
            getPlayerData().setInputPanelShowing(status == View.VISIBLE);

            // Called on every visibility change, whatever the orientation lock or tablet state,
            // unlike the constructor and onWindowFocusChanged.
            ActivityStack.requestLandscape(activity);
            // Reads the flag cached at construction, not the live AppStates value that
            // initLivePlugins checks.
            if (isDynamicMsgEnabled) {
                scene.publishEvent(Event.UI_KEYBOARD_SHOW_STATUS_CHANGE, null);
            }
        }

        @Override
        public void onInputMoveUp(int offset) {
            IpChange ipChange$iv = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$iv, "-714402879")) {
                ipChange$iv.ipc$dispatch("-714402879", new Object[] {this, offset});
                return;
            }

            // The offset is passed unchanged to the subclass's moveInputPanel.
            moveInputPanel(offset);
        }

        @Override
        public void onSendAction(String content) {
            IpChange ipChange$iv = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$iv, "-780642114")) {
                ipChange$iv.ipc$dispatch("-780642114", new Object[] {this, content});
                return;
            }

            // sendComment rejects null or empty text with a toast before it reaches the barrage
            // plugin.
            sendComment(content);
        }
    };


    public View barrageContainer;

    /**
     * Starts as PlayerData's clear-screen flag. updateControlsVisibility overwrites it with
     * clear-screen OR screen-locked each time it runs.
     */
    public boolean controlsVisible;

    /**
     * Read once here. It decides the orientation branch in the constructor and in
     * onWindowFocusChanged.
     */
    public final boolean isTablet;

    /**
     * Cached at construction, so a later change to AppStates does not affect the input-panel
     * listener.
     */
    public final boolean isDynamicMsgEnabled;

    /**
     * Set from PlayerData or forced true on tablets, so on a tablet the multi-link-mic paths in
     * handleBack, onLinkMicSuccess and endLinkMicWithConfirm are taken.
     */
    public boolean isMultiLinkMic;

    public BaseLiveView(final Activity activity, final View sceneView, final ViewGroup videoContainer,
                        final ILiveSceneViewController sceneViewController, final ILiveScene scene) {
        // The base class stores the arguments, and the public finals below copy its m-prefixed
        // fields, so both names refer to the same objects.
        super(activity, sceneView, videoContainer, sceneViewController, scene);
        this.activity = mActivity;
        this.scene = mScene;
        this.sceneView = mSceneView;
        this.sceneViewController = mSceneViewController;
        this.videoContainer = mVideoContainer;
        isTablet = AppStates.isTabletDevice(); // is Tablet Device
        isDynamicMsgEnabled = AppStates.isDynamicMsgEnabled();
        // Registered before any plugin exists so that no published event is missed. destroy
        // removes it.
        this.scene.addListener(this);

        // GestureRelativeLayout
        gestureLayout = (GestureRelativeLayout) this.videoContainer;
        // The cast above requires the video container to be a GestureRelativeLayout, or
        // construction throws. This view is registered as its tap listener, and onClick toggles
        // the clear screen.
        gestureLayout.setSingleTapConfirmed(this);
        // Gives the layout the player manager's video kit, the same object updateVideoAspectRatio
        // later changes.
        gestureLayout.setVideoKit(LivePlayerManager.getInstance().getVideoKit2());
        gestureLayout.setAdjustListener(this); // IAdjustListener interface
        gestureLayout.setEatTouchEvent(true);
        // Transforms are turned on here. The listener set in initPlugins reacts to them by adding
        // the reset-screen plugin.
        gestureLayout.enableTransform(true);

        // These lookups are not null-checked. The scene layout must contain these ids, because
        // setVisibility below and the plugin init methods use the views directly.
        topContainer = this.sceneView.findViewById(LiveResIds.top_container);
        topBackground = this.sceneView.findViewById(LiveResIds.view_top_background);

        bottomContainer = this.sceneView.findViewById(LiveResIds.bottom_container);

        barrageActionContainer = this.sceneView.findViewById(LiveResIds.barrage_action_container);
        bottomRightActionContainer = this.sceneView.findViewById(LiveResIds.bottom_right_action_container);
        
        barrageActionContainer.setVisibility(View.VISIBLE);
        bottomRightActionContainer.setVisibility(View.VISIBLE);

        final PlayerData data = getPlayerData();
        // Seeds controlsVisible from the same flag that updateControlsVisibility combines with the
        // lock state.
        controlsVisible = data.isClearScreen();
        // Either PlayerData's own multi-link-mic flag or a tablet device turns the multi-link-mic
        // handling on.
        isMultiLinkMic = data.isMultiLinkMic() || AppStates.isTabletDevice();

        barrageContainer = this.sceneView.findViewById(LiveResIds.v_barrage_container);

        // When orientation is not locked, or the device is a tablet, the window gets the
        // soft-input mode and the constructor returns early without requesting landscape. For
        // example, a locked stream on a phone skips this block and goes to requestLandscape below.
        if (!shouldLockOrientation() || isTablet) {
            final Window window = this.activity.getWindow();
            if (window != null) {
                // Standard window flags: the keyboard starts hidden, and the window resizes when
                // the keyboard appears, so the input panel stays above it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            return;
        }

        // Reached only when orientation is locked and the device is not a tablet.
        // onWindowFocusChanged repeats this request when focus returns.
        ActivityStack.requestLandscape(this.activity);
    }



    /**
     * Sets a right margin of the dp2px value of 4 on the local link-mic view. It does nothing
     * until both the link-mic view and its local view exist.
     */
    public void updateLinkMicMargin() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "477063489")) {
            ipChange$iv.ipc$dispatch("477063489", new Object[] {this});
            return;
        }

        if (mLinkMicView == null || mLinkMicView.getLocalView() == null) {
            return;
        }

        final View v = mLinkMicView.getLocalView();
        // The local view's layout params must be MarginLayoutParams, or this cast throws.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.rightMargin = ActivityUtils.dp2px(activity, 4.0F);
        v.setLayoutParams(params);
    }

    /**
     * Every plugin this class builds goes through here, so the class is recorded for removePlugins
     * before the manager receives the instance.
     */
    public <T extends BasePlugin2> void addPlugin(final PluginManager manager, final Class<T> beanClass,
                                                  final T plugin) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "293181409")) {
            ipChange$iv.ipc$dispatch("293181409", new Object[] {this, manager, beanClass, plugin});
            return;
        }

        // With a null manager nothing is recorded or added, so a failed setup leaves pluginClasses
        // unchanged.
        if (manager == null) {
            return;
        }
        pluginClasses.add(beanClass);
        manager.addPlugin(beanClass, plugin);
    }

    /**
     * Finishes the host activity. It is reached from handleBack's exit branches and from a
     * successful end of link-mic in a public live.
     */
    public void closeActivity() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1931638268")) {
            ipChange$iv.ipc$dispatch("1931638268", new Object[] {this});
            return;
        }

        // A dead activity is left alone, so neither release nor finish runs twice.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        if (activity instanceof SlideLiveActivity) {
            // The player is released with false only when the host is a SlideLiveActivity. Other
            // hosts just finish.
            LivePlayerManager.getInstance().release(false);
        }
        activity.finish();
    }

    /**
     * With the landscape-lock feature on, the answer is PlayerData's landscape-only flag.
     * Otherwise it is true when the screen mode is null or empty.
     */
    public final boolean shouldLockOrientation() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1462441175")) {
            return (boolean) ipChange$iv.ipc$dispatch("1462441175", new Object[] {this});
        }

        if (LiveFeatures.isLandscapeLockEnabled()) {
            return getPlayerData().isLandscapeOnly();
        }
        return TextUtils.isEmpty(getPlayerData().getScreenMode());
    }

    /**
     * Runs one action per back press, checked in this order: the input panel consumes it;
     * multi-link-mic ends link-mic; a landscape layout goes back to portrait; single link-mic ends
     * link-mic; otherwise the view shrinks or the activity closes.
     */
    public final void handleBack() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1428063253")) {
            ipChange$iv.ipc$dispatch("1428063253", new Object[] {this});
            return;
        }

        // An input-panel plugin that reports it handled back, for example by closing itself, stops
        // the chain here.
        final InputPanelPlugin plugin = scene == null ? null : scene.getPlugin(InputPanelPlugin.class);
        if (plugin != null && plugin.onBackPressed()) {
            return;
        }

        // is LinkMicOn
        if (isMultiLinkMic && mLinkMicManager != null && mLinkMicManager.isLinkMicOn()) {
            // Needs mLinkMicManager, which the condition above has just checked to be non-null.
            endLinkMicWithConfirm();
            return;
        }

        // is Landscape
        if (isLandscapeRequired()) {
            // Turning landscape back to portrait comes before the single-link-mic check, so in
            // landscape a first back only rotates.
            sceneViewController.trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
            return;
        }

        // LinkMic
        if (!isMultiLinkMic && getPlayerData().isLinkMicOn() && mLinkMicView != null) {
            // The single-link-mic branch uses mLinkMicView, which the condition has checked, and
            // endLinkMicWithConfirm takes the same branch because isMultiLinkMic is false.
            endLinkMicWithConfirm();
            return;
        }

        // With small-view support, the order is: half view if available, then the small view if
        // one should show on exit, then close. Without it, a public live closes and anything else
        // goes to the half view.
        if (getPlayerData().supportsSmallView()) {
            if (sceneViewController.hasHalfView()) {
                sceneViewController.trySwitchSceneViewType(LiveSceneViewType.HALF);
            } else if (sceneViewController.needShowSmallViewOnExit()) {
                sceneViewController.tryShowSmallView();
            } else {
                closeActivity();
            }
        } else if (LivePlayerManager.getInstance().isPublicLive()) {
            // A public live without small-view support closes outright.
            closeActivity();
        } else {
            sceneViewController.trySwitchSceneViewType(LiveSceneViewType.HALF);
        }
    }

    /**
     * Flips PlayerData's clear-screen flag unless the screen is locked, then always publishes
     * UI_VISIBILITY_CHANGE. That event comes back through onEvent to updateControlsVisibility.
     */
    public final void toggleClearScreen() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "369203063")) {
            ipChange$iv.ipc$dispatch("369203063", new Object[] {this});
            return;
        }

        // a locked screen keeps its state
        if (!getPlayerData().isScreenLocked()) {
            // Reads and writes the flag in one step. For example, false becomes true, so the next
            // updateControlsVisibility hides the bars.
            final boolean controlShowing = getPlayerData().isClearScreen();
            getPlayerData().setClearScreen(!controlShowing);
        }

        OneLiveLogger.info("BaseView-handleClearScreen: ");
        // Published even while the screen is locked, so locking still re-runs
        // updateControlsVisibility without changing the flag.
        scene.publishEvent(Event.UI_VISIBILITY_CHANGE, null);
    }


    /**
     * Derives a single flag from clear-screen OR screen-locked and animates the three containers
     * over 250 ms. When the flag is true they are hidden, and when it is false they are shown.
     */
    public void updateControlsVisibility() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "269734734")) {
            ipChange$iv.ipc$dispatch("269734734", new Object[] {this});
            return;
        }

        final PlayerData playerData = getPlayerData();
        // For example, clear-screen false but locked true still gives true, so a locked screen
        // keeps the bars hidden.
        final boolean visible = playerData.isClearScreen() || playerData.isScreenLocked();
        // Only records the derived value. The animation calls below run whether or not the value
        // changed.
        if (controlsVisible != visible) {
            controlsVisible = visible;
        }

        if (visible) {
            AnimationUtils.hideWithAnimation(topContainer, 250,
                    AnimationUtils.createTranslateAnimation(topContainer, sceneView, false, true));
            AnimationUtils.hideWithAnimation(topBackground, 250,
                    AnimationUtils.createTranslateAnimation(topBackground, sceneView, false, true));
            AnimationUtils.hideWithAnimation(bottomContainer, 250,
                    AnimationUtils.createTranslateAnimation(bottomContainer, sceneView, false, false), false);
        } else {
            AnimationUtils.showWithAnimation(topContainer, 250,
                    AnimationUtils.createTranslateAnimation(topContainer, sceneView, true, true));
            AnimationUtils.showWithAnimation(topBackground, 250,
                    AnimationUtils.createTranslateAnimation(topBackground, sceneView, true, true));
            AnimationUtils.showWithAnimation(bottomContainer, 250,
                    AnimationUtils.createTranslateAnimation(bottomContainer, sceneView, true, false));
        }
    }


    /**
     * Adds the anchor-view plugin to topContainer at the top right, and only when the custom
     * extension carries anchor data.
     */
    public final void initAnchorViewPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-995981173")) {
            ipChange$iv.ipc$dispatch("-995981173", new Object[] {this, pluginManager});
            return;
        }

        // Without an extension or its anchor part, nothing is added. EXT_ANCHOR_RELATION_CHANGE
        // calls this again once the data arrives.
        if (getPlayerData().getCustomExtension() == null
                || getPlayerData().getCustomExtension().anchorViewExtension == null) {
            return;
        }
        // An existing AnchorViewPlugin stops a second one, so repeated change events do not stack
        // plugins.
        if (pluginManager.getPlugin(AnchorViewPlugin.class) != null) {
            return;
        }
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Landscape uses the dp2px values of 44 (right) and 56 (top). Portrait uses itemSpacing on
        // the right and the status-bar height plus the dp2px value of 54 on top, so the view sits
        // below the status bar.
        if (isLandscapeRequired()) {
            params.rightMargin = ActivityUtils.dp2px(activity, 44.0F);
            params.topMargin = ActivityUtils.dp2px(activity, 56.0F);
        } else {
            params.rightMargin = DimenConst.itemSpacing;
            params.topMargin = ActivityStack.getStatusBarHeight(activity) + ActivityUtils.dp2px(activity, 54.0F);
        }
        addPlugin(pluginManager, AnchorViewPlugin.class, new AnchorViewPlugin(topContainer, params));
    }

    /**
     * Makes sure the player manager's barrage plugin fits the live type, then initialises it for
     * this room.
     */
    public final void initBarragePlugin(final String liveRoomId, final String groupId) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1077427828")) {
            ipChange$iv.ipc$dispatch("-1077427828", new Object[] {this, liveRoomId, groupId});
            return;
        }

        IBarragePlugin barragePlugin = LivePlayerManager.getInstance().getBarragePlugin();
        // In a public live, a barrage plugin that is not a PublicLiveBarragePlugin is replaced by
        // a new one carrying the anchor id, and the manager is updated so later lookups return it.
        if (LivePlayerManager.getInstance().isPublicLive() && !(barragePlugin instanceof PublicLiveBarragePlugin)) {
            PublicLiveBarragePlugin newBarragePlugin = new PublicLiveBarragePlugin();
            newBarragePlugin.setAnchorId(getPlayerData().getAnchorId());
            LivePlayerManager.getInstance().updateBarragePlugin(newBarragePlugin);
            barragePlugin = newBarragePlugin;
        }
        // Takes groupId first, then liveRoomId. Outside a public live the manager must already
        // hold a barrage plugin, because it is used here without a null check.
        barragePlugin.init(groupId, liveRoomId);
        // Only a group barrage plugin receives PlayerData's group extra.
        if (barragePlugin instanceof GroupBarragePlugin) {
            ((GroupBarragePlugin) barragePlugin).setGroupExtra(getPlayerData().getGroupExtra());
        }
    }

    /**
     * initInputPanelPlugin
     * 
     * @param pluginManager
     */
    public final void initInputPanelPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1927494620")) {
            ipChange$iv.ipc$dispatch("1927494620", new Object[] {this, pluginManager});
            return;
        }

        // The stub is inflated by the plugin. barrageInputListener connects the panel's events
        // back to this view.
        addPlugin(pluginManager,
                InputPanelPlugin.class, new InputPanelPlugin(activity, (ViewStub) sceneView.findViewById(LiveResIds.stub_input_panel), barrageInputListener));
    }

    /**
     * initBarrageListPlugin
     * 
     * @param pluginManager
     */
    public final void initBarrageListPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-915161376")) {
            ipChange$iv.ipc$dispatch("-915161376", new Object[] {this, pluginManager});
            return;
        }

        // Uses the manager's current barrage plugin, the one initBarragePlugin has just set. The
        // last argument is true in portrait and false in landscape.
        addPlugin(pluginManager, BarrageListPlugin.class, new BarrageListPlugin(
                (ViewStub) sceneView.findViewById(LiveResIds.stub_barrage_list),
                LivePlayerManager.getInstance().getBarragePlugin(), !isLandscapeRequired()));
    }

    /**
     * Tears down in this order: base class, scene listener, recorded plugins, gesture transform,
     * fit-center aspect ratio, and link-mic view reference.
     */
    @Override
    public void destroy() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-762149778")) {
            ipChange$iv.ipc$dispatch("-762149778", new Object[] {this});
            return;
        }

        super.destroy();
        OneLiveLogger.info("BaseView-", "destroy");
        // Removed before the plugins, so no event arrives at a view whose plugins are half
        // removed.
        scene.removeListener(this);
        // Removes only the classes recorded by addPlugin.
        removePlugins();
        gestureLayout.resetTransform();
        // Puts the shared video kit back to fit-center, so the full-fill choice does not carry
        // over to the next view that uses the kit.
        updateVideoAspectRatio(false);

        this.mLinkMicView = null;
    }


    public void initBarrageActionPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1546782646")) {
            ipChange$iv.ipc$dispatch("1546782646", new Object[] {this, pluginManager});
            return;
        }

        // Each barrage action button is a square of DimenConst.actionButtonSize on both sides.
        addPlugin(pluginManager, BarrageActionPlugin.class, new BarrageActionPlugin(barrageActionContainer,
                new LinearLayout.LayoutParams(DimenConst.actionButtonSize, DimenConst.actionButtonSize)));
    }

    /**
     * After the base relayout, the fill mode is applied again, but only when orientation and video
     * still match.
     */
    @Override
    public void updateLayoutParams() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1239103369")) {
            ipChange$iv.ipc$dispatch("-1239103369", new Object[] {this});
            return;
        }

        super.updateLayoutParams();
        if (isVideoFullFillEligible()) {
            updateVideoAspectRatio(getPlayerData().isFullFill());
        }
    }

    /**
     * tryInitBottomTools
     *
     * @param pluginManager
     */
    public final boolean tryInitBottomTools(final PluginManager pluginManager) {
        // Returns true and adds the bottom-tools plugin only when the custom extension, its
        // bottom-tools part, a non-empty list and a non-null first item all exist. Any missing
        // link returns false and adds nothing.
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1534215887")) {
            return (boolean) ipChange$iv.ipc$dispatch("1534215887", new Object[] {this, pluginManager});
        }

        final LiveRoomCustomExtensionObject extension = getPlayerData().getCustomExtension();
        if (extension == null) {
            return false;
        }

        final LiveRoomBottomToolsExtensionObject bottomTools = extension.bottomToolsExtension;
        if (bottomTools == null) {
            return false;
        }

        final List<LiveRoomCustomExtensionItemObject> extensions = bottomTools.extensions;
        if (CollectionUtils4.isEmpty(extensions)) {
            return false;
        }
        // Only the first entry is checked. Later entries do not decide whether the plugin is
        // built.
        final LiveRoomCustomExtensionItemObject item = extensions.get(0);
        if (item == null) {
            return false;
        }

        // A true return makes initLivePlugins skip the link-mic plugin, because both would use the
        // same bottom-right slot.
        initBottomTools(pluginManager);
        return true;
    }

    /**
     * initBottomTools
     *
     * @param pluginManager
     */
    public final void initBottomTools(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1719143848")) {
            ipChange$iv.ipc$dispatch("1719143848", new Object[] {this, pluginManager});
            return;
        }

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The first item placed in an empty container has no left margin. Each later one gets
        // itemSpacing.
        if (bottomRightActionContainer.getChildCount() > 0) {
            params.leftMargin = DimenConst.itemSpacing;
        }
        addPlugin(pluginManager, BottomToolsPlugin.class,
                new BottomToolsPlugin(bottomRightActionContainer, params));
    }

    /**
     * initCardPlugin
     *
     * @param pluginManager
     */
    public final void initCardPlugin(final PluginManager pluginManager) {
        // Same pattern as initAnchorViewPlugin: it needs card data in the custom extension, adds
        // at most one CardPlugin, and runs again on EXT_FLOAT_CARD_CHANGE.
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1227115171")) {
            ipChange$iv.ipc$dispatch("1227115171", new Object[] {this, pluginManager});
            return;
        }

        if (getPlayerData().getCustomExtension() == null
                || getPlayerData().getCustomExtension().cardExtension == null) {
            return;
        }
        if (pluginManager.getPlugin(CardPlugin.class) != null) {
            return;
        }
        final RelativeLayout.LayoutParams paramsFloatCard = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsFloatCard.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsFloatCard.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom-right on the scene view, lifted by the dp2px value of 71 in landscape or 86 in
        // portrait, with the layout's side margin for that orientation.
        if (isLandscapeRequired()) {
            paramsFloatCard.rightMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_common_left_right_margin_landscape);
            paramsFloatCard.bottomMargin = ActivityUtils.dp2px(activity, 71.0F);
        } else {
            paramsFloatCard.rightMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_common_left_right_margin_portrait);
            paramsFloatCard.bottomMargin = ActivityUtils.dp2px(activity, 86.0F);
        }
        addPlugin(pluginManager, CardPlugin.class, new CardPlugin(sceneView, paramsFloatCard));
    }

    /**
     * initDynamicMsgPlugin
     *
     * @param pluginManager
     */
    public final void initDynamicMsgPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1989960426")) {
            ipChange$iv.ipc$dispatch("1989960426", new Object[] {this, pluginManager});
            return;
        }

        // Skipped when the layout has no view with this id. Otherwise the stub goes to the plugin
        // to inflate.
        final ViewStub messageStub = (ViewStub) sceneView.findViewById(LiveResIds.stub_dynamic_msg);
        if (messageStub != null) {
            addPlugin(pluginManager, DynamicMsgPlugin.class,
                    new DynamicMsgPlugin(messageStub));
        }
    }

    @Override
    public boolean isBlockScreenRotation() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1073476063")) {
            return (boolean) ipChange$iv.ipc$dispatch("1073476063", new Object[] {this});
        }

        // Rotation is blocked while the window lacks focus, or while multi-link-mic is active.
        return !activity.hasWindowFocus() || (isMultiLinkMic && getPlayerData().isLinkMicOn());
    }


    @Override
    public View createRootView() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "445272205")) {
            return (View) ipChange$iv.ipc$dispatch("445272205", new Object[] {this});
        }

        // The decor view is used as the root. A null activity gives null.
        return activity != null ? activity.getWindow().getDecorView() : null;
    }


    public void initLinkMicPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-455688593")) {
            ipChange$iv.ipc$dispatch("-455688593", new Object[] {this, pluginManager});
            return;
        }

        // Placed after any existing child of the bottom-right container, spaced like
        // initBottomTools.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        if (bottomRightActionContainer.getChildCount() > 0) {
            params.leftMargin = DimenConst.itemSpacing;
        }
        addPlugin(pluginManager, LinkMicPlugin.class, new LinkMicPlugin(activity, bottomRightActionContainer,
                params));
    }

    /**
     *  LockScreenPlugin
     * 
     * @param pluginManager
     */
    public final void initLockScreenPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-579954977")) {
            ipChange$iv.ipc$dispatch("-579954977", new Object[] {this, pluginManager});
            return;
        }

        // Skipped only for a portrait layout showing landscape video. For example, portrait layout
        // with portrait video still gets the lock button.
        if (!isLandscapeRequired() && getPlayerData().isLandscapeVideo()) {
            return;
        }
        RelativeLayout.LayoutParams paramsScreenLock = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsScreenLock.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsScreenLock.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Right-centred, with the orientation's standard side margin.
        if (isLandscapeRequired()) {
            paramsScreenLock.rightMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_common_left_right_margin_landscape);
        } else {
            paramsScreenLock.rightMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_common_left_right_margin_portrait);
        }
        addPlugin(pluginManager, LockScreenPlugin.class, new LockScreenPlugin(sceneView, paramsScreenLock));
    }

    public void initLivePlugins() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1475273032")) {
            ipChange$iv.ipc$dispatch("-1475273032", new Object[] {this});
            return;
        }

        // Without a plugin manager, no plugin is built, and removePlugins will also find nothing
        // to remove.
        final PluginManager pluginManager = scene.getPluginManager();
        if (pluginManager == null) {
            return;
        }
        // The order fixes which plugins fill shared containers first: the barrage action button
        // goes into barrageActionContainer before the input field, and bottom tools or link-mic go
        // into the bottom-right container before favor.
        initTitlePlugin(pluginManager);
        initBarrageListPlugin(pluginManager);
        initBarrageActionPlugin(pluginManager);
        initBarrageInputPlugin(pluginManager);
        initInputPanelPlugin(pluginManager);
        // Reads AppStates live, while the listener uses the isDynamicMsgEnabled field cached at
        // construction.
        if (AppStates.isDynamicMsgEnabled()) {
            initDynamicMsgPlugin(pluginManager);
        }

        // Exactly one of bottom tools or link-mic is added, depending on whether the custom
        // extension supplies bottom tools.
        if (!tryInitBottomTools(pluginManager)) {
            initLinkMicPlugin(pluginManager);
        }

        initFavorPlugin(pluginManager);
        if (AppStates.isTouchFeatureEnabled()) {
            initTouchPlugin(pluginManager);
        }
        // The subclass hook runs after the shared bottom plugins and before the top hint, lock,
        // anchor and card plugins.
        initExtraPlugins(pluginManager);
        initTopHintPlugin(pluginManager);
        initLockScreenPlugin(pluginManager);
        initAnchorViewPlugin(pluginManager);
        initCardPlugin(pluginManager);
    }


    public void initFavorPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1842299484")) {
            ipChange$iv.ipc$dispatch("-1842299484", new Object[] {this, pluginManager});
            return;
        }

        // A square of the dp2px value of 54. It takes favorSpacing instead of itemSpacing when
        // something is already in the container.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ActivityUtils.dp2px(activity, 54.0F),
                ActivityUtils.dp2px(activity, 54.0F));
        if (bottomRightActionContainer.getChildCount() > 0) {
            params.leftMargin = DimenConst.favorSpacing;
        }
        // The favor plugin gets the container for its button and a separate stub to inflate.
        addPlugin(pluginManager, FavorPlugin.class, new FavorPlugin(bottomRightActionContainer, params,
                (ViewStub) sceneView.findViewById(LiveResIds.stub_favor)));
    }

    @Override
    public boolean onBackPressed() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1891989232")) {
            return (boolean) ipChange$iv.ipc$dispatch("-1891989232", new Object[] {this});
        }

        OneLiveLogger.info("BaseView-onBackPressed: ");
        // Always returns true, so the back press is consumed even when handleBack's chain takes no
        // action.
        handleBack();
        return true;
    }

    @Override
    public void onClearScreen(boolean clear) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1281973210")) {
            ipChange$iv.ipc$dispatch("-1281973210", new Object[] {this, clear});
            return;
        }

        // The clear argument is only logged. The flag is toggled whatever its value.
        OneLiveLogger.info("BaseView-onClearScreen: clear = ", clear);
        toggleClearScreen();
    }


    @Override
    public void onEvent(final Event event, final Object data) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "920820795")) {
            ipChange$iv.ipc$dispatch("920820795", new Object[] {this, event, data});
            return;
        }

        // Events not listed fall through without effect.
        switch (event) {
            case UI_TOGGLE_CLEAR_SCREEN:
                toggleClearScreen();
                break;
            case UI_HIDE_KEY_BOARD:
                // Hiding the keyboard is done by publishing a request to hide the barrage input
                // panel.
                scene.publishEvent(Event.UI_BARRAGE_INPUT_PANEL_SHOW, false);
                break;
            case UI_COMMENT_EMOTION_CLICK:
            case UI_COMMENT_INPUT_CLICK:
                // Disabled comments show a toast and stop. A comment switch of 1 stops silently.
                // Only the remaining cases open the text panel or the emoji board.
                if (getPlayerData().isCommentDisabled()) {
                    ToastUtils2.show(StringResIds.dt_live_comment_disable_tips);
                    return;
                }

                if (getPlayerData().getCommentSwitch() == 1) {
                    return;
                }
                // The text click opens the input panel. The emoji click opens the emoji board.
                if (event == Event.UI_COMMENT_INPUT_CLICK) {
                    // input panel
                    scene.publishEvent(Event.UI_BARRAGE_INPUT_PANEL_SHOW, true);
                } else {
                    // emoji input panel
                    scene.publishEvent(Event.UI_BARRAGE_EMOJI_BOARD_SHOW, null);
                }
                break;
            case UI_SCREEN_LOCK_CHANGED:
                // Gestures are off while locked. The visibility update follows because the lock
                // also counts in updateControlsVisibility.
                gestureLayout.setEnableGestures(!getPlayerData().isScreenLocked());
                updateControlsVisibility();
                break;
            case UI_VIDEO_RESET_CLICK:
                // Undoes any zoom or pan on the video.
                gestureLayout.resetTransform();
                break;
            case COMMON_BACK_PRESSED:
                handleBack();
                break;
            case UI_VIDEO_SIZE_CHANGE: {
                // Tells the functions plugin whether full fill is possible for the new size, then
                // reapplies the fill mode when it is.
                final FunctionsPlugin functionsPlugin = scene.getPlugin(FunctionsPlugin.class);
                if (functionsPlugin != null) {
                    functionsPlugin.setLiveFlag(isVideoFullFillEligible());
                }
                if (isVideoFullFillEligible()) {
                    updateVideoAspectRatio(getPlayerData().isFullFill());
                }
                break;
            }
            case UI_CHANGE_VIDEO_FULL_FILL_TYPE:
                // Refused with a toast when orientation and video do not match, or during
                // link-mic. PlayerData and the picture stay as they were.
                if (!isVideoFullFillEligible() || getPlayerData().isLinkMicOn()) {
                    ToastUtils2.show(StringResIds.dt_live_cannot_full_fill_screen);
                    break;
                }

                // Flips the flag and applies it at once: true gives center-crop, false gives
                // fit-center.
                getPlayerData().setFullFill(!getPlayerData().isFullFill());
                updateVideoAspectRatio(getPlayerData().isFullFill());

                // Resets any zoom so the new fill mode starts from an untransformed picture.
                if (gestureLayout != null) {
                    gestureLayout.resetTransform();
                }

                // Tracks and toasts the resulting state, read after the flip.
                if (getPlayerData().isFullFill()) {
                    PraiseTracker.track("More-Fullscreen", "full");
                    ToastUtils2.show(StringResIds.dt_live_enabled, StringResIds.dt_live_full_fill_play);
                } else {
                    PraiseTracker.track("More-Fullscreen", "notfull");
                    ToastUtils2.show(StringResIds.dt_live_recover, StringResIds.dt_live_origin_size_play);
                }
                break;
            case UI_VISIBILITY_CHANGE:
                updateControlsVisibility();
                break;
            case EXT_ANCHOR_RELATION_CHANGE:
                // Both custom-extension events rebuild their plugin through the same init method,
                // which skips work when data is missing or the plugin already exists.
                if (scene != null && scene.getPluginManager() != null) {
                    initAnchorViewPlugin(scene.getPluginManager());
                }
                break;
            case EXT_FLOAT_CARD_CHANGE:
               if (scene != null && scene.getPluginManager() != null) {
                   initCardPlugin(scene.getPluginManager());
               }
               break;
            case COMMON_SHARE:
                // Requires a live activity.
                if (ActivityUtils.isActivityAlive(activity) && getPlayerData() != null) {
                    final ShareParam shareParam = new ShareParam();
                    shareParam.liveInfo = getPlayerData().getLiveInfo();
                    // The viewer counts as the anchor when the current uid, as a string, equals
                    // PlayerData's anchor id.
                    shareParam.isAnchor = String.valueOf(CurrentUserProvider.getUid()).equals(getPlayerData().getAnchorId());
                    shareParam.fromSmallView = false;
                    shareParam.fromPlayer = true;
                    shareParam.liveUuid = getPlayerData().getLiveId();
                    shareParam.cid = getPlayerData().getGroupId();
                    // Playback is offered only when the replay-share feature is on and PlayerData
                    // marks the playback shareable.
                    shareParam.withPlayback = LiveFeatures.isReplayShareEnabled()
                            && getPlayerData().isPlaybackShareable();
                    LiveUtils.showShareWidget(activity, shareParam);
                }
                break;
        }
    }

    @Override
    public void onLinkMicEnd() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1144351723")) {
            ipChange$iv.ipc$dispatch("-1144351723", new Object[] {this});
            return;
        }

        // Announces that link-mic is over and turns gestures back on after onLinkMicSuccess
        // disabled them.
        super.onLinkMicEnd();
        scene.publishEvent(Event.COMMON_LINK_MIC_CHANGED, false);
        gestureLayout.setEnableGestures(true);
    }

    @Override
    public void onLinkMicRequested(final boolean isFrontCamera) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "273241778")) {
            ipChange$iv.ipc$dispatch("273241778", new Object[] {this, isFrontCamera});
            return;
        }

        // In multi-link-mic mode this path is only reported, and nothing else happens.
        if (isMultiLinkMic) {
            LiveErrorReporter.report("BaseView-onLinkMicRequested");
            return;
        }
        super.onLinkMicRequested(isFrontCamera);
        if (mLinkMicView != null) {
            // Any open link-mic dialog is dismissed before the permission request.
            mLinkMicView.dismissLinkMicDialog();
        }
        OneLiveLogger.info("[mcs] ", "BaseView-", "onLinkMicRequested");
        // Asks for camera and microphone. Preview starts only after both are granted.
        requestCameraPermission(new PermissionCallback() {
            private static transient /* synthetic */ IpChange $ipChange;

            @Override
            public void grant() {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "1153642716")) {
                    ipChange$iv.ipc$dispatch("1153642716", new Object[] {this});
                    return;
                }

                // The front camera maps to 102 and any other choice to 101. The value is passed to
                // startPreview with the current rotation.
                final int type = isFrontCamera ? 102 : 101;
                if (mLinkMicView != null) {
                    mLinkMicView.startPreview(ActivityStack.getRotation(mActivity), type);
                }
            }

            @Override
            public void onDenied() {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "-1899916296")) {
                    ipChange$iv.ipc$dispatch("-1899916296", new Object[] {this});
                    return;
                }

                super.onDenied();
                OneLiveLogger.info("onLinkMicRequested-onDenied:");
                if (mLinkMicView != null) {
                    // A denial is handed to the link-mic view with false, true, after the
                    // callback's own base handling.
                    mLinkMicView.handleRejectLinkMic(false, true);
                }
            }
        });
    }

    @Override
    public void onLinkMicSuccess() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1999993235")) {
            ipChange$iv.ipc$dispatch("-1999993235", new Object[] {this});
            return;
        }

        // In multi-link-mic mode, full fill is forced off first, so the shared video shows
        // uncropped next to the link-mic views.
        super.onLinkMicSuccess();

        if (isMultiLinkMic) {
            getPlayerData().setFullFill(false);
            updateVideoAspectRatio(false);
        }

        // After announcing the change, zoom is reset and gestures are disabled until onLinkMicEnd.
        scene.publishEvent(Event.COMMON_LINK_MIC_CHANGED, true);
        gestureLayout.resetTransform();
        gestureLayout.setEnableGestures(false);

        // Multi-link-mic then switches layout: full for a landscape video, portrait otherwise.
        if (isMultiLinkMic) {
            if (getPlayerData().isLandscapeVideo()) {
                sceneViewController.trySwitchSceneViewType(LiveSceneViewType.TYPE_FULL);
            } else {
                sceneViewController.trySwitchSceneViewType(LiveSceneViewType.TYPE_PORTRAIT);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1091128963")) {
            ipChange$iv.ipc$dispatch("-1091128963", new Object[] {this, hasFocus});
            return;
        }

        // Only a locked phone asks for landscape again when focus returns, matching the
        // constructor's branch.
        if (hasFocus && shouldLockOrientation() && !isTablet) {
            ActivityStack.requestLandscape(activity);
        }
    }


    public final void initTitlePlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1907912998")) {
            ipChange$iv.ipc$dispatch("-1907912998", new Object[] {this, pluginManager});
            return;
        }

        final RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Spans the top edge inside topContainer. Landscape uses fixed top and side margins.
        // Portrait adds the status-bar height to its top margin.
        if (isLandscapeRequired()) {
            titleParams.topMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_common_top_margin_landscape);
            titleParams.leftMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_title_left_right_margin_landscape);
            titleParams.rightMargin = TitleMargins.landscapeRightMargin;
        } else {
            titleParams.topMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_top_margin_to_status_bar_portrait) +
                    ActivityStack.getStatusBarHeight(activity);
            titleParams.leftMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_title_left_right_margin_portrait);
            titleParams.rightMargin = TitleMargins.portraitRightMargin;
        }

        /**
         *  TitlePlugin
         */
        final LiveIntroParams introParams = new LiveIntroParams();
        // Intro options: public-live flag, landscape only when the layout is not compact, and the
        // intro always shown.
        introParams.publicLive = getPlayerData().isPublicLive();
        // In compact layout, landscape keeps the value the LiveIntroParams object starts with.
        if (!AppStates.isCompactLayout()) {
            introParams.landscape = isLandscapeRequired();
        }
        introParams.showIntro = true;
        addPlugin(pluginManager, TitlePlugin.class,
                new TitlePlugin(topContainer, titleParams, introParams));
    }

    /**
     * initTopHintPlugin
     * 
     * @param pluginManager
     */
    public final void initTopHintPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-837167132")) {
            ipChange$iv.ipc$dispatch("-837167132", new Object[] {this, pluginManager});
            return;
        }

        final RelativeLayout.LayoutParams paramsTopHint = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsTopHint.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsTopHint.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The top hint is centred at the top of the scene, offset by getTopHintMargin, the same
        // margin the choppy hint and reset-screen plugin use.
        paramsTopHint.topMargin = getTopHintMargin();
        addPlugin(pluginManager, TopHintPlugin.class, new TopHintPlugin(sceneView, paramsTopHint));
    }

    public boolean isVideoFullFillEligible() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-113156606")) {
            return (boolean) ipChange$iv.ipc$dispatch("-113156606", new Object[] {this});
        }

        // Eligible only with a known video size whose width and height are both positive, and with
        // the layout orientation matching the video orientation.
        if (!getPlayerData().hasVideoSize()) {
            return false;
        }

        final int width = getPlayerData().getVideoSize().getWidth();
        final int height = getPlayerData().getVideoSize().getHeight();
        // Past this check the return expression reduces to L == V, where L is the landscape layout
        // and V is the landscape video. For example, L true and V true gives true; L false and V
        // true gives false; both false gives true.
        if (width <= 0 || height <= 0) {
            return false;
        }

        // eligible only when the screen orientation matches the video orientation
        return !(!(isLandscapeRequired() && getPlayerData().isLandscapeVideo()) &&
                (isLandscapeRequired() || getPlayerData().isLandscapeVideo()));
    }


    @Override
    public void setLinkMicView(final ILinkMicView view) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1120772548")) {
            ipChange$iv.ipc$dispatch("-1120772548", new Object[] {this, view});
            return;
        }

        // A non-null view is told to hide the navigation bar. A null view is still passed to the
        // base.
        super.setLinkMicView(view);
        if (view != null) {
            view.setHideNavigationBar(true);
        }
    }

    @Override
    public void showChoppyHint(final int percent) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1690759284")) {
            ipChange$iv.ipc$dispatch("1690759284", new Object[] {this, percent});
            return;
        }

        // After the base handling, the hint is shown only when a ChoppyHintPlugin is registered.
        super.showChoppyHint(percent);
        final ChoppyHintPlugin plugin = scene.getPlugin(ChoppyHintPlugin.class);
        if (plugin == null) {
            return;
        }
        plugin.showHint(sceneView, getTopHintMargin(), percent, new ChoppyHintPlugin.IChoppyCallback() {
            private static transient /* synthetic */ IpChange $ipChange;

            @Override
            public void onChoppy(final int action) {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "-1506551874")) {
                    ipChange$iv.ipc$dispatch("-1506551874", new Object[] {this, action});
                    return;
                }

                // Action 0 refreshes the player, 1 opens the clarity dialog (true in portrait), 2
                // sends a report. Other actions are ignored.
                if (action == 0) {
                    LivePlayerManager.getInstance().refreshPlayer();
                } else if (action == 1) {
                    scene.publishEvent(Event.UI_SHOW_CLARITY_DIALOG, ValuePair.of(!isLandscapeRequired(), "Caton-Clarity"));
                } else if (action == 2) {
                    LivePlayerManager.getInstance().report();
                }
            }
        });
    }


    @Override
    public void initPlugins() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "719022067")) {
            ipChange$iv.ipc$dispatch("719022067", new Object[] {this});
            return;
        }

        // The barrage plugin is set up before initLivePlugins, because BarrageListPlugin takes the
        // manager's current barrage plugin when it is built.
        super.initPlugins();
        // The base plugins are set up first, then the barrage plugin for this live and group, then
        // the live plugins.
        initBarragePlugin(getPlayerData().getLiveId(), getPlayerData().getGroupId());
        initLivePlugins();

        // The first transform adds a ResetScreenPlugin, and a reset removes it. That plugin is
        // added straight to the manager, not through addPlugin, so it is not in pluginClasses.
        gestureLayout.setTransformListener(new MediaPlayGestureController.ITransformListener() {
            private static transient /* synthetic */ IpChange $ipChange;

            @Override
            public void onTransform() {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "-594786360")) {
                    ipChange$iv.ipc$dispatch("-594786360", new Object[] {this});
                    return;
                }

                final PluginManager pluginManager = scene.getPluginManager();
                if (pluginManager == null) {
                    return;
                }

                // Checked on each transform, so continuous gestures create only one reset plugin.
                if (pluginManager.getPlugin(ResetScreenPlugin.class) == null) {
                    pluginManager.addPlugin(ResetScreenPlugin.class,
                            new ResetScreenPlugin(activity, (RelativeLayout) sceneView, getTopHintMargin()));
                }
            }

            @Override
            public void onReset() {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "-1242980731")) {
                    ipChange$iv.ipc$dispatch("-1242980731", new Object[] {this});
                    return;
                }

                // Publishes the reset before the plugin is removed, so listeners still see it
                // while it is in place.
                scene.publishEvent(Event.UI_VIDEO_RESET, null);
                final PluginManager pluginManager = scene.getPluginManager();
                if (pluginManager != null) {
                    OneLiveLogger.info("BaseView-", "TransformListener onReset remove ResetScreenPlugin");
                    pluginManager.removePlugin(ResetScreenPlugin.class);
                }

            }
        });

        OneLiveLogger.info("BaseView-", "onInit isMultiLinkMic=", isMultiLinkMic);
        // The margin is applied only in single-link-mic mode and only once a local link-mic view
        // exists.
        if (!isMultiLinkMic) {
            updateLinkMicMargin();
        }
    }

    public final void sendComment(final String content) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1101617717")) {
            ipChange$iv.ipc$dispatch("1101617717", new Object[] {this, content});
            return;
        }

        // Null or empty text gets a toast and is neither sent nor tracked.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(StringResIds.dt_live_cannot_send_empty_text);
        } else {
            final IBarragePlugin barragePlugin = LivePlayerManager.getInstance().getBarragePlugin();
            if (barragePlugin != null) {
                barragePlugin.sendComment(content);
            } else {
                OneLiveLogger.info("BaseView-", "onSendClickV2 barragePlugin = null");
            }
            // Tracked even when no barrage plugin was available to send.
            PraiseTracker.track("Live_Comment_Send");
        }
    }

    public void removePlugins() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1801826196")) {
            ipChange$iv.ipc$dispatch("-1801826196", new Object[] {this});
            return;
        }

        // Uses the scene's current manager. Classes the manager no longer holds are still passed
        // to removePlugin.
        final PluginManager pluginManager = scene.getPluginManager();
        if (pluginManager == null) {
            return;
        }

        OneLiveLogger.info("BaseView-", "removePlugins ", pluginClasses);
        for (final Class<? extends BasePlugin2> beanClass : pluginClasses) {
            pluginManager.removePlugin(beanClass);
        }
    }


    public final void updateVideoAspectRatio(final boolean fullFill) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-931455920")) {
            ipChange$iv.ipc$dispatch("-931455920", new Object[] {this, fullFill});
            return;
        }

        final IVideoKit videoKit = LivePlayerManager.getInstance().getVideoKit2();
        if (videoKit == null) {
            return;
        }
        // Full fill crops to the center. Otherwise the whole picture fits inside the view.
        videoKit.setMediaAspectRatio(
                fullFill ? MediaAspectRatio.DW_CENTER_CROP : MediaAspectRatio.DW_FIT_CENTER);
    }

    public boolean shouldShowRedDot() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-2086120676")) {
            return (boolean) ipChange$iv.ipc$dispatch("-2086120676", new Object[] {this});
        }

        // With feedback or quick note on, any one of three new dots counts: full fill (when
        // eligible), feedback, or quick note. Otherwise only the more-menu dot counts, and only
        // when full fill is eligible.
        if (isFeedbackOrQuickNoteEnabled()) {
            return (isVideoFullFillEligible() && LiveSettings.isRedDotNew("live_red_dot_full_fill_screen")) ||
                    (LiveFeatures.isFeedbackEnabled() && LiveSettings.isRedDotNew("live_feedback_live")) ||
                    (LiveFeatures.isQuickNoteEnabled() && LiveSettings.isRedDotNew("live_quick_note"));
        }
        return LiveSettings.isRedDotNew("live_red_dot_more_menu_v1") && isVideoFullFillEligible();
    }

    /**
     * Asks the user before ending link-mic. On success a public live closes, and anything else
     * drops to the half view. Failure changes nothing. The matching mLinkMicManager or mLinkMicView
     * must be non-null.
     */
    public final void endLinkMicWithConfirm() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1583072772")) {
            ipChange$iv.ipc$dispatch("-1583072772", new Object[] {this});
            return;
        }

        final SimpleCallBack callBack = new SimpleCallBack<Object>() {
            private static transient /* synthetic */ IpChange $ipChange;

            @Override
            public void onSuccess(final Object o) {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "1966253358")) {
                    ipChange$iv.ipc$dispatch("1966253358", new Object[] {this, o});
                    return;
                }

                if (LivePlayerManager.getInstance().isPublicLive()) {
                    closeActivity();
                } else {
                    sceneViewController.trySwitchSceneViewType(LiveSceneViewType.HALF);
                }
            }

            @Override
            public void onFail(final Object o) {
                final IpChange ipChange$iv = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$iv, "102345331")) {
                    ipChange$iv.ipc$dispatch("102345331", new Object[] {this, o});
                }
            }
        };

        // The same isMultiLinkMic split as handleBack: the manager ends multi-link-mic, and the
        // view ends single link-mic.
        if (isMultiLinkMic) {
            mLinkMicManager.tryCloseLinkMicWithWarning(callBack);
        } else {
            mLinkMicView.tryCloseLinkMicWithWarning(callBack);
        }
    }

    public final void requestCameraPermission(final PermissionCallback callback) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "91421872")) {
            ipChange$iv.ipc$dispatch("91421872", new Object[] {this, callback});
            return;
        }

        // Camera and record-audio together, with request code 10. The callback receives the
        // outcome.
        PermissionUtils.requestPermissions(activity, 10,
                new String[] {
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO },
                callback);
    }

    public boolean isFeedbackOrQuickNoteEnabled() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1368372652")) {
            return (boolean) ipChange$iv.ipc$dispatch("-1368372652", new Object[] {this});
        }

        // The plain feedback and quick-note flags, which decide between the two red-dot rules in
        // shouldShowRedDot.
        return LiveFeatures.isFeedbackEnabled() || LiveFeatures.isQuickNoteEnabled();
    }

    /**
     * createBarrageInputParams
     */
    public LinearLayout.LayoutParams createBarrageInputParams() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "1872274195")) {
            return (LinearLayout.LayoutParams) ipChange$iv.ipc$dispatch("1872274195", new Object[] {this});
        }

        // A barrage input field sized to the dp2px values of 215 by 36. Subclasses may override
        // this, since initBarrageInputPlugin calls it.
        return new LinearLayout.LayoutParams(ActivityUtils.dp2px(activity, 215.0F),
                ActivityUtils.dp2px(activity, 36.0F));
    }

    public int getTopHintMargin() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-347857830")) {
            return (int) ipChange$iv.ipc$dispatch("-347857830", new Object[] {this});
        }

        // The base always returns the landscape hint margin. Subclasses may override it, and the
        // top hint, choppy hint and reset-screen plugin all read it.
        return ResourceUtils.getDimensionPixelSize(DimenRes.live_top_hint_margin_landscape);
    }


    public void initBarrageInputPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1340013774")) {
            ipChange$iv.ipc$dispatch("-1340013774", new Object[] {this, pluginManager});
            return;
        }

        // This goes through addPlugin, so the class is recorded in pluginClasses.
        addPlugin(pluginManager, BarrageInputPlugin.class,
                new BarrageInputPlugin(barrageActionContainer, createBarrageInputParams(), false, true));
    }


    /**
     * Called from initLivePlugins after the favor and touch plugins and before the top hint.
     */
    public abstract void initExtraPlugins(final PluginManager pluginManager);

    /**
     * initTouchPlugin
     *
     * @param pluginManager
     */
    public final void initTouchPlugin(final PluginManager pluginManager) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1647905809")) {
            ipChange$iv.ipc$dispatch("-1647905809", new Object[] {this, pluginManager});
            return;
        }

        // The touch plugin draws over the whole scene view. It is added only when AppStates
        // enables the touch feature.
        addPlugin(pluginManager, PraiseBoomPlugin.class, new PraiseBoomPlugin(sceneView));
    }

    @Override
    public boolean needShowMoreMenuRedDot() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1791584889")) {
            return (boolean) ipChange$iv.ipc$dispatch("-1791584889", new Object[] {this});
        }
        // The more-menu dot follows shouldShowRedDot.
        return shouldShowRedDot();
    }

    /**
     * Called by the input-panel listener whenever the panel reports a status other than visible.
     */
    public abstract void hideInputPanel();

    @Override
    public void onClick(final View v) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-11641005")) {
            ipChange$iv.ipc$dispatch("-11641005", new Object[] {this, v});
            return;
        }

        // Any tap on the gesture layout toggles the clear screen.
        toggleClearScreen();
    }

    @Override
    public void longPress(final boolean pressed) {
        // Long presses have no effect in this view.
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-507362925")) {
            ipChange$iv.ipc$dispatch("-507362925", new Object[] {this, pressed});
            return;
        }
    }

    @Override
    public void updateVolume(final int volume) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-993440028")) {
            ipChange$iv.ipc$dispatch("-993440028", new Object[] {this, volume});
            return;
        }

        // Gesture volume changes go out as scene events and are not applied here.
        scene.publishEvent(Event.UI_ADJUST_VOLUME, volume);
    }

    @Override
    public void updateBrightness(final int brightness) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "367293083")) {
            ipChange$iv.ipc$dispatch("367293083", new Object[] {this, brightness});
            return;
        }

        // Brightness works the same way as volume, through a scene event.
        scene.publishEvent(Event.UI_ADJUST_BRIGHTNESS, brightness);
    }

    /**
     * Receives the input panel's upward offset from the listener.
     */
    public abstract void moveInputPanel(final int currentY);

    public void scrollBarrageListToEnd() {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "329337885")) {
            ipChange$iv.ipc$dispatch("329337885", new Object[] {this});
            return;
        }

        // Published as an event, so the barrage list plugin can scroll itself.
        scene.publishEvent(Event.UI_BARRAGE_LIST_SCROLL_TO_END, null);
    }

    @Override
    public void updateVideoProgress(long progress, long delta) {
        final IpChange ipChange$iv = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$iv, "-1313711479")) {
            ipChange$iv.ipc$dispatch("-1313711479", new Object[] {this, progress, delta});
            return;
        }

    }

    /** The function bar's red dots follow the feedback and quick-note features (as the bar's own rule). */
    public boolean isRedDotEnabled() {
        // Reads the V2 feedback and V3 quick-note flags. These are not the flags
        // isFeedbackOrQuickNoteEnabled reads.
        return LiveFeatures.isFeedbackV2Enabled() || LiveFeatures.isQuickNoteV3Enabled();
    }
}

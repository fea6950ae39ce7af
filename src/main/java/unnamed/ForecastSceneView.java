/*
 * Builds and runs the live scene view of type TYPE_FORECAST: the constructor inflates its own root
 * layout into parentView, copies live info into PlayerData, looks up the containers and subscribes
 * to scene events. show() moves the shared content view under the scene's chosen parent,
 * re-attaches the root, runs the one-time init (barrage setup, then plugin installation) and
 * requests portrait. Every plugin goes through addPlugin, which records its class so destroy() can
 * remove the same set. Root clicks and input-panel visibility changes flip the clear-screen flag
 * in PlayerData and publish UI_VISIBILITY_CHANGE, which onEvent answers by animating the top and
 * bottom containers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.plugin.title.TitlePlugin;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneView;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.utils.AnimationUtils;
import com.alibaba.android.dingtalk.live.barrage.input.BarrageInputListener;
import com.alibaba.android.dingtalk.live.rpc.IntBoolValue;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.barrageinput.BarrageInputPlugin;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.functions.FunctionsPlugin;
import com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForecastSceneView implements ILiveSceneView, IEventListener, View.OnClickListener {

    public final Activity activity;
    public final View contentView;
    public final ViewGroup parentView;
    public final View rootView;
    public RelativeLayout topContainer;
    public View topBackgroundView;
    public FrameLayout bottomContainer;
    public View barrageContainer;
    public LinearLayout barrageActionContainer;
    public LinearLayout bottomRightActionContainer;
    /**
     * Classes passed to addPlugin; a HashSet, so adding the same class twice is recorded once and
     * removed once.
     */
    public final Set<Class<? extends BasePlugin2>> pluginClasses = new HashSet<>();
    public final ILiveScene liveScene;
    /**
     * Cached result of PlayerData clear-screen or screen-locked state, set in syncLiveInfo and
     * animateVisibility and returned by isScreenCleared().
     */
    public boolean screenCleared;
    /**
     * Guards onInit so barrage setup and plugin installation run on the first show() only, however
     * often show() is called.
     */
    public boolean initialized;
    /**
     * Handed to InputPanelPlugin in addInputPanelPlugin, so the panel's callbacks reach the
     * barrage margin, comment sending and clear-screen logic below.
     */
    public final BarrageInputListener inputListener = new BarrageInputListener() {
        @Override
        public void onInputMoveUp(int offsetY) {
            setBarrageBottomMargin(offsetY);
        }

        @Override
        public void onSendAction(String cmt) {
            sendComment2(cmt);
        }

        @Override
        public void onInputPanelVisibilityChanged(int visibility) {
            // On hide the fixed 86dp margin from resetBarrageBottomMargin is restored; on show the
            // margin was already set through onInputMoveUp.
            if (visibility != View.VISIBLE) {
                resetBarrageBottomMargin();
            }
            // Runs on every visibility change, so when the screen is unlocked, showing and then
            // hiding the panel flips the clear flag twice and ends where it started.
            handleClearScreen();
            scrollBarrageToEnd();
            getPlayerData().setInputPanelShowing(visibility == View.VISIBLE);

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    };

    /**
     * Order matters: the fields must be set before syncLiveInfo, because getPlayerData() reads
     * liveScene, and initViews needs rootView inflated.
     */
    public ForecastSceneView(Activity activity, @NonNull View contentView,
                             @NonNull ViewGroup parentView,
                             ILiveSceneViewController controller,
                             LiveScene liveScene) {
        OneLiveLogger.info("[ForecastSceneView] ", "constructor");
        this.activity = activity;
        this.contentView = contentView;
        this.parentView = parentView;
        this.liveScene = liveScene;
        // Inflating with attachToRoot false returns the inflated view itself with params built for
        // parentView, so it is added explicitly on the next line.
        this.rootView = activity.getLayoutInflater().inflate(LayoutResIds.live_forecast_scene_view, parentView, false);
        parentView.addView(rootView);

        syncLiveInfo();
        initViews();
        registerListener();
    }

    /**
     * Called only from onInit; the add order fixes the order in which plugins reach the manager
     * and claim their containers.
     */
    public final void initPlugins() {
        PluginManager pluginManager = liveScene.getPluginManager();
        // With no manager nothing is added and pluginClasses stays empty, so removePlugins later
        // has nothing to remove.
        if (pluginManager == null) {
            OneLiveLogger.info("[ForecastSceneView] ", "[ERROR] initPlugins, pluginManager is null");
            return;
        }
        addTitlePlugin(pluginManager);
        addForecastInfoPlugin(pluginManager);
        addBarrageListPlugin(pluginManager);
        addBarrageActionPlugin(pluginManager);
        addBarrageInputPlugin(pluginManager);
        addInputPanelPlugin(pluginManager);
        addFavorPlugin(pluginManager);
        addMoreMenuPlugin(pluginManager);
    }

    /**
     * A 54dp square item for bottomRightActionContainer.
     */
    public final void addFavorPlugin(PluginManager pluginManager) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ActivityUtils.dp2px(activity, 54), ActivityUtils.dp2px(activity, 54));
        // The spacing margin is applied only if the container already holds a child, so a first
        // item sits flush: zero children gives leftMargin 0.
        if (bottomRightActionContainer.getChildCount() > 0) {
            layoutParams.leftMargin = DimenConst.favorSpacing;
        }
        ViewStub viewStub = rootView.findViewById(LiveResIds.stub_favor);
        addPlugin(pluginManager, FavorPlugin.class, new FavorPlugin(bottomRightActionContainer, layoutParams, viewStub));
    }

    public final void addForecastInfoPlugin(PluginManager pluginManager) {
        ViewGroup layoutForecastInfo = rootView.findViewById(LiveResIds.layout_forecast_info);
        addPlugin(pluginManager, ForecastInfoPlugin.class, new ForecastInfoPlugin(layoutForecastInfo));
    }

    public final void addMoreMenuPlugin(PluginManager pluginManager) {
        RelativeLayout.LayoutParams titleBarFuncItemLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleBarFuncItemLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBarFuncItemLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Top margin is the status-bar margin dimension minus DimenConst.h plus the status bar
        // height; with a dimension of 12, h of 8 and a status bar of 24 px this gives 28 px.
        titleBarFuncItemLp.topMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_top_margin_to_status_bar_portrait) - DimenConst.h + ActivityStack.getStatusBarHeight(activity);
        // The right margin uses the same DimenConst.h that was subtracted from the top margin
        // above.
        titleBarFuncItemLp.rightMargin = DimenConst.h;

        FunctionsConfig menuConfig = new FunctionsConfig();
        // The menu config carries a single FUNCTION_MORE entry.
        List<MoreMenuItem> menuItems = new ArrayList<>(1);
        menuItems.add(new MoreMenuItem(FunctionsPlugin.MoreMenuFunction.FUNCTION_MORE.tag, FunctionsPlugin.MoreMenuFunction.FUNCTION_MORE.title, false, FunctionsPlugin.MoreMenuFunction.FUNCTION_MORE.iconFontText, ResourceUtils.getColor(LiveColorRes.comment_text_color)));
        menuConfig.setItems(menuItems);
        menuConfig.setFeatureEnabled(true);
        menuConfig.setDismissible(true);
        addPlugin(pluginManager, FunctionsPlugin.class, new FunctionsPlugin(activity, topContainer, titleBarFuncItemLp, menuConfig));
    }

    /**
     * Runs each time the scene becomes visible; the content-parent move and root attach repeat on
     * every call, while ensureInit only acts the first time.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void show() {
        clearFullScreenFlag();
        if (!AppStates.isKeepContentParentEnabled()) {
            changeContentParent();
        }
        attachRootView();
        ensureInit();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final void clearFullScreenFlag() {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Does nothing and only logs when contentView is null or the scene gives no ViewGroup parent.
     */
    public final void changeContentParent() {
        if (contentView == null) {
            LiveLogger.log("changeContentParent mContentView null! " + this);
            return;
        }
        View newParent = getContentParentView();
        if (!(newParent instanceof ViewGroup)) {
            LiveLogger.log("changeContentParent newParent null! " + this);
            return;
        }
        // Read before detaching, so the layout params come from the scene's choice for this view
        // type rather than from the old parent.
        ViewGroup.LayoutParams lp = getContentParentLayoutParams();
        ViewParent oldParent = contentView.getParent();
        // A View that still has a parent cannot be added to another ViewGroup, so it is detached
        // first; this also covers re-adding to the same parent.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(contentView);
        }
        ((ViewGroup) newParent).addView(contentView, lp);
    }


    /**
     * Reverses the constructor and init in this order: stop receiving events, remove recorded
     * plugins, detach the root.
     */
    @Override
    public void destroy() {
        liveScene.removeListener(this);
        removePlugins();
        removeFromParent();
    }

    public final PlayerData getPlayerData() {
        return liveScene.getPlayerData();
    }

    /**
     * Re-adds the root only when its parent is not parentView, so repeated show() calls never add
     * it twice; visibility is reset either way.
     */
    public void attachRootView() {
        if (rootView != null) {
            if (rootView.getParent() != parentView) {
                removeFromParent();
                parentView.addView(rootView);
            }
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Safe to call with the root already detached: a null parent is not a ViewGroup and the method
     * does nothing.
     */
    public void removeFromParent() {
        if (rootView == null) {
            return;
        }

        ViewParent viewParent = rootView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(rootView);
        }
    }

    /**
     * Generic wrapper over findViewById, so the result is cast to whatever type the caller assigns
     * it to.
     */
    public final <T extends View> T findView(@IdRes int res) {
        return rootView.findViewById(res);
    }

    public final void ensureInit() {
        if (!initialized) {
            initialized = true;
            onInit();
        }
    }

    /**
     * Uses the scene's params for getType() when given, otherwise MATCH_PARENT in both directions.
     */
    public final ViewGroup.LayoutParams getContentParentLayoutParams() {
        if (liveScene != null) {
            ViewGroup.LayoutParams lp = liveScene.getContentParentLayoutParams(getType());
            if (lp != null) {
                return lp;
            }
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * When liveScene is set its answer is returned even if null, and changeContentParent then logs
     * and stops; the decor view is used only without a scene.
     */
    public final View getContentParentView() {
        if (liveScene != null) {
            return liveScene.getContentParentView(getType());
        }
        return activity != null ? activity.getWindow().getDecorView() : null;
    }

    /**
     * Assumes every id exists in the inflated layout; the two action containers are made visible
     * here regardless of their layout state.
     */
    public final void initViews() {
        topContainer = findView(LiveResIds.top_container);
        topBackgroundView = rootView.findViewById(LiveResIds.view_top_background);
        bottomContainer = rootView.findViewById(LiveResIds.bottom_container);
        barrageContainer = rootView.findViewById(LiveResIds.v_barrage_container);
        barrageActionContainer = findView(LiveResIds.barrage_action_container);
        bottomRightActionContainer = findView(LiveResIds.bottom_right_action_container);
        barrageActionContainer.setVisibility(View.VISIBLE);
        bottomRightActionContainer.setVisibility(View.VISIBLE);

        // A tap on any root area not consumed by a child toggles clear-screen through onClick.
        rootView.setOnClickListener(this);
    }

    /**
     * Barrage setup comes before plugins so that addBarrageListPlugin reads the barrage plugin as
     * it stands after any swap in initBarrage.
     */
    public final void onInit() {
        OneLiveLogger.info("[ForecastSceneView] ", "onInit");
        // The live UUID is passed as the second argument, the parameter named nick.
        initBarrage(getPlayerData().getCid(), getPlayerData().getLiveUuid());
        initPlugins();
    }


    /**
     * plugin is replaced by any instance installed by updateBarragePlugin2 below, so init and the
     * interaction setting go to the plugin in use.
     */
    public final void initBarrage(String cid, String nick) {
        IBarragePlugin plugin = LivePlayerManager.getInstance().getBarragePlugin();
        // For a public live the global barrage plugin is swapped once; on a later call it is
        // already a PublicLiveBarragePlugin and stays as it is.
        if (LivePlayerManager.getInstance().isPublicLive() && !(plugin instanceof PublicLiveBarragePlugin)) {
            PublicLiveBarragePlugin publicPlugin = new PublicLiveBarragePlugin();
            publicPlugin.setAnchorId(getPlayerData().getAnchorId());
            LivePlayerManager.getInstance().updateBarragePlugin(publicPlugin);
            plugin = publicPlugin;
        }

        // Init goes to whichever plugin is now in use, swapped or not.
        plugin.init(cid, nick);
        // Only a GroupBarragePlugin receives the interaction setting; other plugin types are
        // initialised without it.
        if (plugin instanceof GroupBarragePlugin) {
            ((GroupBarragePlugin) plugin).applyInteractionSetting(getPlayerData().getInteractionSetting());
        }
    }

    public final void setBarrageBottomMargin(int offsetY) {
        if (barrageContainer == null) {
            return;
        }

        // The cast requires the barrage container to sit in a RelativeLayout; params of any other
        // type would throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) barrageContainer.getLayoutParams();
        if (lp != null) {
            // The margin is offsetY plus ActivityUtils.dp2px(activity, 70); resetBarrageBottomMargin
            // uses 86 instead, so with the panel hidden the list sits at the fixed 86-based
            // margin.
            lp.bottomMargin = offsetY + ActivityUtils.dp2px(activity, 70);
            barrageContainer.setLayoutParams(lp);
            // Scrolls after the margin change so the newest comment stays visible above the raised
            // panel.
            scrollBarrageToEnd();
        }
    }

    public final void resetBarrageBottomMargin() {
        if (barrageContainer == null) {
            return;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) barrageContainer.getLayoutParams();
        if (lp != null) {
            // Fixed 86dp margin for the barrage list while no input panel is shown.
            lp.bottomMargin = ActivityUtils.dp2px(activity, 86);
            barrageContainer.setLayoutParams(lp);
        }
    }

    // Registers the plugin and remembers its class so removePlugins() can take it out again
    public final <T extends BasePlugin2> void addPlugin(PluginManager pluginManager, Class<T> cls, T plugin) {
        if (pluginManager == null) {
            return;
        }

        // The class is recorded before registering, keyed by class, so removal later finds it by
        // the same key.
        pluginClasses.add(cls);
        pluginManager.addPlugin(cls, plugin);
    }

    /**
     * Removes every recorded class from the scene's current manager; with a null manager nothing
     * is removed.
     */
    public void removePlugins() {
        PluginManager pluginManager = liveScene.getPluginManager();
        if (pluginManager == null) {
            return;
        }

        OneLiveLogger.info("[ForecastSceneView] ", "removePlugins ", pluginClasses);
        for (Class<? extends BasePlugin2> cls : pluginClasses) {
            pluginManager.removePlugin(cls);
        }
    }

    public final void addTitlePlugin(PluginManager pluginManager) {
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Unlike the more-menu item, the title's top margin adds the status bar height without
        // subtracting DimenConst.h.
        titleLp.topMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_top_margin_to_status_bar_portrait) + ActivityStack.getStatusBarHeight(activity);
        titleLp.leftMargin = ResourceUtils.getDimensionPixelSize(DimenRes.live_title_left_right_margin_portrait);
        titleLp.rightMargin = TitleMargins.portraitRightMargin;

        LiveIntroParams introParams = new LiveIntroParams();
        introParams.title = getPlayerData().getLiveTitle();
        // showDetail is forced false only when the switch is off; otherwise it keeps the
        // LiveIntroParams default.
        if (!AppStates.isSwitchOn("live_forecast_show_detail_android")) {
            introParams.showDetail = false;
        }
        introParams.showIntro = true;
        addPlugin(pluginManager, TitlePlugin.class, new TitlePlugin(topContainer, titleLp, introParams));
    }

    public final LinearLayout.LayoutParams createBarrageActionParams() {
        // Fixed size from ActivityUtils.dp2px for 235 by 36, used only by the barrage input plugin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ActivityUtils.dp2px(activity, 235), ActivityUtils.dp2px(activity, 36));
        return params;
    }

    public final void addBarrageActionPlugin(PluginManager pluginManager) {
        // A square item of DimenConst.actionButtonSize for the barrage action container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenConst.actionButtonSize, DimenConst.actionButtonSize);
        addPlugin(pluginManager, BarrageActionPlugin.class, new BarrageActionPlugin(barrageActionContainer, params));
    }

    public final void addInputPanelPlugin(PluginManager pluginManager) {
        ViewStub viewStub = rootView.findViewById(LiveResIds.stub_input_panel);
        addPlugin(pluginManager, InputPanelPlugin.class, new InputPanelPlugin(activity, viewStub, inputListener));

    }

    // Added through addPlugin, so it is removed by removePlugins()
    public final void addBarrageInputPlugin(PluginManager pluginManager) {
        // Goes into the same barrageActionContainer as the action plugin, sized by
        // createBarrageActionParams.
        BarrageInputPlugin inputPlugin = new BarrageInputPlugin(barrageActionContainer, createBarrageActionParams(), false, true);
        addPlugin(pluginManager, BarrageInputPlugin.class, inputPlugin);
    }

    public final void addBarrageListPlugin(PluginManager pluginManager) {
        // Reads the global barrage plugin at install time, which after initBarrage is the public
        // plugin for a public live.
        IBarragePlugin barragePlugin = LivePlayerManager.getInstance().getBarragePlugin();
        ViewStub viewStub = rootView.findViewById(LiveResIds.stub_barrage_list);
        addPlugin(pluginManager, BarrageListPlugin.class, new BarrageListPlugin(viewStub, barragePlugin, true));
    }

    public final void registerListener() {
        // Undone by removeListener in destroy().
        liveScene.addListener(this);
    }

    public final void sendComment2(String cmt) {
        // Null or empty text gives a toast and nothing is sent; otherwise the text goes through
        // the current global barrage plugin and a send is tracked.
        if (!TextUtils.isEmpty(cmt)) {
            final IBarragePlugin plugin = LivePlayerManager.getInstance().getBarragePlugin();
            plugin.sendComment(cmt);
            PraiseTracker.track("Live_Comment_Send");
        } else {
            ToastUtils2.show(StringResIds.dt_live_cannot_send_empty_text);
        }
    }

    public final void scrollBarrageToEnd() {
        // Published with a null parameter.
        liveScene.publishEvent(Event.UI_BARRAGE_LIST_SCROLL_TO_END, null);
    }

    @Override
    public void onLiveData(LiveDataType type, Object param) {

    }

    @Override
    public void refreshLiveDetail(final LiveDetailObject liveDetail) {

    }

    @Override
    public void onProjectionStart() {

    }

    @Override
    public void onProjectionStop() {

    }

    @Override
    public void onActivityPaused() {

    }

    @Override
    public void setLinkMicView(ILinkMicView linkMicView) {

    }

    @Override
    public void setLinkMicManager(ILinkMicManager linkMicManager) {

    }

    @Override
    public void handleUserMute() {

    }

    @Override
    public void onScreenLockStateChanged(boolean locked) {

    }

    @Override
    public void showChoppyHint(int waterFall) {

    }

    @Override
    public void dismissChoppyHint() {

    }

    /**
     * Always reports this scene as on the full-screen player.
     */
    @Override
    public boolean isOnFullScreenPlayer() {
        return true;
    }

    /**
     * This type selects the content parent and its layout params from the scene in
     * changeContentParent.
     */
    @Override
    public LiveSceneViewType getType() {
        return LiveSceneViewType.TYPE_FORECAST;
    }

    /**
     * Always consumes the back press: handleBackPressed either lets the input panel handle it or
     * finishes the activity.
     */
    @Override
    public boolean onBackPressed() {
        OneLiveLogger.info("[ForecastSceneView] ", "onBackPressed: ");
        handleBackPressed();
        return true;
    }

    @Override
    public boolean isScreenCleared() {
        return screenCleared;
    }

    /**
     * The clear argument is only logged; handleClearScreen flips the current PlayerData flag
     * instead.
     */
    @Override
    public void onClearScreen(boolean clear) {
        OneLiveLogger.info("[ForecastSceneView] ", "onClearScreen: clear = ", clear);
        handleClearScreen();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

    }

    @Override
    public boolean isBlockScreenRotation() {
        // Rotation is blocked whenever the activity window lacks focus.
        return !activity.hasWindowFocus();
    }

    @Override
    public void onSceneViewChanged(LiveSceneViewType type) {

    }

    /**
     * Handles visibility, back, share and the two comment-entry events; any other event is
     * ignored.
     */
    @Override
    public void onEvent(Event event, Object params) {
        switch (event) {
            case UI_VISIBILITY_CHANGE:
                animateVisibility();
                break;
            case COMMON_BACK_PRESSED:
                handleBackPressed();
                break;
            case COMMON_SHARE:
                PraiseTracker.track("TitleArea-Share");
                // The share sheet opens only while the activity is alive and player data exists;
                // the click is tracked either way.
                if (ActivityUtils.isActivityAlive(activity) && getPlayerData() != null) {
                    ShareParam param = new ShareParam();
                    param.liveUuid = getPlayerData().getLiveUuid();
                    // Ownership is decided by comparing the current uid, as a string, with the
                    // anchor id.
                    param.isOwner = String.valueOf(CurrentUserProvider.getUid()).equals(getPlayerData().getAnchorId());
                    param.showSubContent = false;
                    param.showFeedback = true;
                    param.cid = getPlayerData().getCid();
                    param.nick = getPlayerData().getLiveTitle();
                    param.showQuickNote = false;
                    LiveUtils.showShareWidget(activity, param);
                }
                break;
            case UI_COMMENT_EMOTION_CLICK:
            case UI_COMMENT_INPUT_CLICK:
                // Disabled comments show a toast and stop here; a comment switch value of 1 also
                // stops, but silently.
                if (getPlayerData().isCommentDisabled()) {
                    ToastUtils2.show(StringResIds.dt_live_comment_disable_tips);
                    return;
                }
                if (getPlayerData().getCommentSwitch() == 1) {
                    return;
                }
                // An input click opens the text panel with true; an emotion click opens the emoji
                // board with no parameter.
                if (event == Event.UI_COMMENT_INPUT_CLICK) {
                    liveScene.publishEvent(Event.UI_BARRAGE_INPUT_PANEL_SHOW, true);
                } else {
                    liveScene.publishEvent(Event.UI_BARRAGE_EMOJI_BOARD_SHOW, null);
                }
                break;
        }
    }

    // Lets the input panel consume the back press first, otherwise leaves the activity
    public final void handleBackPressed() {
        // The input panel gets the first chance to consume back, so an open panel closes without
        // leaving.
        InputPanelPlugin inputPanelPlugin = liveScene != null ? liveScene.getPlugin(InputPanelPlugin.class) : null;
        if (inputPanelPlugin != null) {
            if (inputPanelPlugin.onBackPressed()) {
                return;
            }
        }
        exitActivity();
    }

    /**
     * Does nothing once the activity is no longer alive.
     */
    public final void exitActivity() {
        if (ActivityUtils.isActivityAlive(activity)) {
            // Inside SlideLiveActivity the global player manager is destroyed with false before
            // finishing.
            if (activity instanceof SlideLiveActivity) {
                LivePlayerManager.getInstance().destroy(false);
            }
            activity.finish();
        }
    }

    /**
     * When the screen is locked the flag is left as it is, but the visibility event is still
     * published so animateVisibility reapplies the current state.
     */
    public final void handleClearScreen() {
        PlayerData data = getPlayerData();
        if (!data.isScreenLocked()) {
            boolean clear = data.isClearScreen();
            // Toggles the flag: unlocked with clear false becomes true, and the next visibility
            // pass hides the containers.
            data.setClearScreen(!clear);
        }
        OneLiveLogger.info("[ForecastSceneView] ", "handleClearScreen");
        liveScene.publishEvent(Event.UI_VISIBILITY_CHANGE, null);
    }

    @Override
    public void onClick(View v) {
        handleClearScreen();
    }

    public void animateVisibility() {
        // A locked screen counts as cleared even when the clear flag is false.
        boolean clearScreen = getPlayerData().isClearScreen() || getPlayerData().isScreenLocked();
        if (screenCleared != clearScreen) {
            screenCleared = clearScreen;
        }
        // Both branches animate over 250 ms; only the bottom-container hide passes the extra false
        // argument.
        if (clearScreen) {
            AnimationUtils.hideWithAnimation(topContainer, 250, AnimationUtils.createTranslateAnimation(topContainer, rootView, false, true));
            AnimationUtils.hideWithAnimation(topBackgroundView, 250, AnimationUtils.createTranslateAnimation(topBackgroundView, rootView, false, true));
            AnimationUtils.hideWithAnimation(bottomContainer, 250, AnimationUtils.createTranslateAnimation(bottomContainer, rootView, false, false), false);
        } else {
            AnimationUtils.showWithAnimation(topContainer, 250, AnimationUtils.createTranslateAnimation(topContainer, rootView, true, true));
            AnimationUtils.showWithAnimation(topBackgroundView, 250, AnimationUtils.createTranslateAnimation(topBackgroundView, rootView, true, true));
            AnimationUtils.showWithAnimation(bottomContainer, 250, AnimationUtils.createTranslateAnimation(bottomContainer, rootView, true, false));
        }
    }

    public final void syncLiveInfo() {
        // Stops when player data, its live detail or the live info is missing, leaving
        // screenCleared and all scene data unchanged.
        if (getPlayerData() == null || getPlayerData().getLiveDetail() == null || getPlayerData().getLiveDetail().liveInfo == null) {
            return;
        }
        LiveInfoObject info = getPlayerData().getLiveDetail().liveInfo;
        PlayerData data = getPlayerData();
        boolean screenCleared = data.isClearScreen();
        this.screenCleared = screenCleared;
        LiveDetailObject detail = data.getLiveDetail();
        if (detail.statistics != null) {
            LivePlayerManager.getInstance().getData2().setPraiseCount(detail.statistics.praiseCount);
        }
        // Public info is pushed only when no share data exists yet; the live counts as public
        // exactly when the landing URL is non-empty.
        if (getPlayerData().getShareData() == null) {
            String publicLandingUrl = info.publicLandingUrl;
            boolean isPublicLive = !TextUtils.isEmpty(publicLandingUrl);
            liveScene.getDataManager().updatePublicInfo(publicLandingUrl, info.title, info.coverUrl, IntBoolValue.Companion.fromInt(info.publicType), isPublicLive);
        }

        // An interaction setting already in PlayerData is kept; the one from live info fills it
        // only when it is absent.
        if (getPlayerData().getInteractionSetting() == null) {
            getPlayerData().setInteractionSetting(info.liveInteractionSetting);
        }
    }
}

/*
 * Provides the base scene view for a live player. The constructor registers the view as an action
 * and data listener on the scene's session, inflates an optional layout and adds it to the parent
 * container, and can add a SceneViewPlugin. show() sets the window fullscreen flag, then either
 * reorients in place or moves the shared content view into the parent the scene supplies (or
 * createRootView). It then reattaches the scene view and initialises plugins once. Margins, top
 * padding and the requested orientation follow from whether the content sits on the window decor
 * view and whether landscape is required. destroy() undoes the registrations, and most callbacks
 * are empty hooks for subclasses.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.avbase.data.ILiveDataListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.linkmic.LinkMicListener;
import com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.ILiveSceneView;
import com.alibaba.android.avbase.scene.ILiveSceneViewController;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

import java.util.List;

abstract public class BaseLiveSceneView implements ILiveSceneView, LinkMicListener, ILiveDataListener, ILiveActionListener, ILinkMicManager.LinkMicCallback {

    /**
     * The fields are public and shared with subclasses; mContentView is the view that
     * moveContentToParent moves between parents.
     */
    public Activity mActivity;
    public View mContentView;
    public ViewGroup mVideoContainer;
    public ILiveSceneViewController mSceneViewController;
    public ILiveScene mScene;
    public ViewGroup mSceneView;
    public ViewGroup mParentContainer;
    public ILinkMicManager mLinkMicManager;

    /**
     * Holds the last value passed to onClearScreen and is read back by isScreenCleared.
     */
    public boolean mScreenCleared = false;
    public ILinkMicView mLinkMicView;

    /**
     * Set by initOnce before initPlugins runs, so later show calls skip plugin initialisation even
     * if that first attempt returned early.
     */
    public boolean mInitialized = false;

    public BaseLiveSceneView(Activity activity, View cv, ViewGroup parentContainer,
                             ILiveSceneViewController mLiveSceneViewController,
                             ILiveScene scene) {
        LiveLogger.log("BaseLiveSceneView-BaseLiveSceneView");

        mActivity = activity;
        mContentView = cv;
        // The content view is expected to contain this container; updateLayoutParams resizes it
        // when this view's type becomes active.
        mVideoContainer = cv.findViewById(R.id.live_video_view_container);
        mParentContainer = parentContainer;

        mSceneViewController = mLiveSceneViewController;
        mScene = scene;

        // scene view 默认接自己的 event receive
        mScene.getSession().addLiveActionListener(this);
        mScene.getSession().addDataListener(this);

        // getLayoutResId runs inside the base constructor, so an override must not rely on
        // subclass fields. A non-positive id leaves mSceneView null, and every later scene-view
        // step checks for that.
        mSceneView = inflateSceneView();
        if (mParentContainer != null && mSceneView != null) {
            mParentContainer.addView(mSceneView);
        }

        // Defaults to false, so only subclasses that override shouldAddPlugin register the plugin.
        if (shouldAddPlugin()) {
            PluginManager pm = mScene.getPluginManager();
            if (pm != null) {
                pm.addPlugin(SceneViewPlugin.class, new SceneViewPlugin(activity, mSceneView));
            }
        }
    }

    /**
     * Inflates with the parent container only for layout params and without attaching, so the
     * constructor or attachToParent controls when the view is added.
     */
    public final ViewGroup inflateSceneView() {
        int layoutId = getLayoutResId();
        if (layoutId > 0) {
            LayoutInflater layoutInflater = mActivity.getLayoutInflater();
            return (ViewGroup) layoutInflater.inflate(getLayoutResId(), mParentContainer, false);
        }
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void destroy() {
        LiveLogger.logTagged("[BaseLiveSceneView]: ", "destroy");
        // Detaches the scene view first, then drops every registration made in the constructor and
        // the setters so the session and link-mic objects stop calling back into this view.
        removeFromParent();
        // unregister event
        if (mLinkMicView != null) {
            // 取消对 link mic view 的监听
            mLinkMicView.removeListener(this);
        }

        // remove plugin
        PluginManager pm = mScene.getPluginManager();
        if (pm != null) {
            pm.removePlugin(SceneViewPlugin.class);
        }

        mScene.getSession().removeLiveActionListener(this);
        mScene.getSession().removeDataListener(this);
        if (mLinkMicManager != null) {
            mLinkMicManager.removeLinkMicCallback(this);
        }
    }

    @Override
    public boolean isOnFullScreenPlayer() {
        // Defaults to true; subclasses that are not full-screen players override it.
        return true;
    }

    @Override
    public boolean isBlockScreenRotation() {
        return false;
    }

    @Override
    public void onActivityPaused() {
    }

    @Override
    public void dismissChoppyHint() {
        ChoppyHintPlugin plugin = mScene.getPlugin(ChoppyHintPlugin.class);
        if (plugin != null) {
            plugin.dismissChoppyHint();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void handleUserMute() {

    }

    @Override
    public void onLiveData(LiveDataType dataType, final Object data) {

    }

    @Override
    public void onLiveAction(LiveAction action, final Object data) {

    }

    @Override
    public boolean isScreenCleared() {
        return mScreenCleared;
    }

    @Override
    public void onClearScreen(boolean isCleared) {
        // INVISIBLE rather than GONE keeps the scene view's layout space while the screen is
        // cleared.
        mScreenCleared = isCleared;
        if (mSceneView != null) {
            if (mScreenCleared) {
                mSceneView.setVisibility(View.INVISIBLE);
            } else {
                mSceneView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLinkMicRequested(boolean shouldInterruptPlay) {

    }

    @Override
    public void onLinkMicSuccess() {

    }

    @Override
    public void onLinkMicEnd() {

    }

    @Override
    public void onInvite() {

    }

    @Override
    public void onBeautyChange(boolean isResume) {

    }

    @Override
    public void onProjectionStart() {

    }

    @Override
    public void onProjectionStop() {

    }

    @Override
    public void onLinkMicListDataRefresh(List<Long> linkSet) {

    }

    /**
     * 在调整版面方向时，增加边距
     * @param isFull 是否全屏
     * @param isLandscape 横屏竖屏
     * @param endingCorner 是否增加右侧边距
     */
    public void applyMargins(final boolean isFull, final boolean isLandscape, final boolean endingCorner) {
        // Only margin-aware params can carry the nav-bar offset; other parent types are left
        // untouched.
        if (mSceneView == null || !(mSceneView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mSceneView.getLayoutParams();

        // When not on the full-screen decor view, both margins are reset and the activity is not
        // consulted.
        if (!isFull) {
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
            return;
        }

        if (mActivity == null) {
            return;
        }

        // The nav bar size depends on the current orientation. For example, a size of 126 with
        // endingCorner true gives rightMargin 126 and bottomMargin 0, and with endingCorner false
        // the values are reversed.
        int margin = isLandscape ? BackgroundPlayChecker.getLandscapeNavBarSize(mActivity) : BackgroundPlayChecker.getPortraitNavBarSize(mActivity);
        // One margin gets the nav bar size; the other is cleared.
        if (endingCorner) {
            layoutParams.rightMargin = margin;
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = margin;
        }
    }

    public void applyTopPadding(final boolean isFull, final boolean isLandscape) {
        if (mSceneView == null) {
            return;
        }

        if (!isFull) {
            mSceneView.setPadding(0, 0, 0, 0);
            return;
        }

        if (mActivity == null) {
            return;
        }

        // True only in portrait on a device with a cutout. In landscape cutoutHeight stays 0, so
        // the landscape branch pads nothing.
        boolean isLandscapeRatio = !isLandscape && CutoutChecker.hasDisplayCutout();
        int cutoutHeight = isLandscapeRatio ? BackgroundPlayChecker.getCutoutHeight(mActivity) : 0;

        if (isLandscape) {
            mSceneView.setPadding(cutoutHeight, 0, 0, 0);
        } else {
            // A remote switch can turn off the portrait cutout padding, leaving the top padding at
            // 0.
            if (AppStates.isSwitchOn("disable_display_cutout_padding_android")) {
                cutoutHeight = 0;
            }
            mSceneView.setPadding(0, cutoutHeight, 0, 0);
        }
    }

    /**
     * when sub class override this function, must invoke super.
     */
    @SuppressLint("WrongConstant")
    public void applyOrientation(final boolean isFullScreen, final boolean isRequiredLand) {
        if (mActivity == null) {
            return;
        }
        // applyMargins receives the current orientation plus the required one as endingCorner,
        // while applyTopPadding receives only the required orientation.
        boolean isCurrentLand = BackgroundPlayChecker.isLandscape(mActivity);
        applyMargins(isFullScreen, isCurrentLand, isRequiredLand);
        applyTopPadding(isFullScreen, isRequiredLand);
        if (!mScene.useNewFull()) {
            return;
        }
        // an orientation from the player data wins over the required one
        int preferredOrientation = mScene.getPlayerData().getPreferredOrientation();
        // A non-negative preferred orientation is passed straight to the activity; a negative
        // value falls through to the required-orientation check.
        if (preferredOrientation >= 0) {
            mActivity.setRequestedOrientation(preferredOrientation);
        } else if (isCurrentLand != isRequiredLand) {
            mActivity.setRequestedOrientation(isRequiredLand ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * override this if need
     */
    public boolean isFullscreenFlagNeeded() {
        return true;
    }

    /**
     * Called first in show so the window flag is in place before the content is moved and
     * oriented.
     */
    public void updateWindowFlags() {
        if (mActivity != null) {
            if(isFullscreenFlagNeeded()) {
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Sizes the video container from getDefaultWidth/getDefaultHeight (MATCH_PARENT by default)
     * and zeroes any margins; setLayoutParams applies the change.
     */
    public void updateLayoutParams() {
        if (mVideoContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();

        params.width = getDefaultWidth();
        params.height = getDefaultHeight();

        if(params instanceof ViewGroup.MarginLayoutParams){
            resetMargins((ViewGroup.MarginLayoutParams) params);
        }

        mVideoContainer.setLayoutParams(params);
    }

    public ViewGroup.LayoutParams getContentLayoutParams() {
        ViewGroup.LayoutParams lp = null;
        if (mScene != null) {
            // The scene may supply params per view type; without them, the content is forced to
            // MATCH_PARENT in both directions.
            lp = mScene.getContentParentLayoutParams(getType());
        }
        if (lp != null) {
            return lp;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * change content parent, if next view does not provide layout params,
     * force to fullscreen.
     */
    public boolean moveContentToParent() {
        // Needs both a content view and a ViewGroup parent; otherwise it logs and returns false
        // without touching the hierarchy.
        if (mContentView == null) {
            LiveLogger.log("changeContentParent mContentView null! " + this);
            return false;
        }

        View newParent = getContentParentView();
        if (!(newParent instanceof ViewGroup)) {
            LiveLogger.log("changeContentParent newParent null! " + this);
            return false;
        }

        // isFull is true only when the new parent is the activity's decor view, which drives the
        // margin and padding logic in applyOrientation.
        boolean isFull = isWindowDecorView(newParent);
        boolean isRequiredLand = isLandscapeRequired();
        ViewGroup.LayoutParams layoutParams = getContentLayoutParams();

        if (layoutParams == null) {
            LiveLogger.log("changeContentParent layoutParams null! " + this);
            return false;
        }

        // A view that still has a parent cannot be added elsewhere (addView throws
        // IllegalStateException), so it is removed from its previous parent first.
        ViewParent lastParent = mContentView.getParent();
        if (lastParent instanceof ViewGroup) {
            ((ViewGroup) lastParent).removeView(mContentView);
        }

        ((ViewGroup)newParent).addView(mContentView, layoutParams);
        // Orientation and insets are applied after the move so they match the new parent.
        applyOrientation(isFull, isRequiredLand);
        return true;
    }

    /**
     * return whether video is lay on activity window decor view
     */
    public boolean isWindowDecorView(@Nullable View view) {
        if (mActivity != null) {
            // A null argument means the current content parent, which can come from createRootView
            // when the scene supplies none.
            if (view == null) {
                view = getContentParentView();
            }
            return mActivity.getWindow().getDecorView() == view;
        }
        return false;
    }

    public boolean isLandscapeRequired() {
        PlayerData playerData = mScene.getPlayerData();
        boolean isLandscapeRequired = playerData.isLandscapeRequired();
        // Landscape is forced when the activity is in a magic window and the player data does not
        // require it. The intent extra records this, and a null intent leaves the player data's
        // value.
        if (!isLandscapeRequired && MagicWindowUtils.isInMagicWindow(mActivity)) {
            Intent intent = mActivity.getIntent();
            if (intent != null) {
                intent.putExtra("landscape_from_hw_magic_window", true);
                LiveLogger.log("force landscape from magic window");
                isLandscapeRequired = true;
            } else {
                LiveLogger.log("intent is null, ignore magic windows");
            }
        }
        return isLandscapeRequired;
    }

    @Override
    public void refreshLiveDetail(LiveDetailObject liveDetailObject) {

    }

    public boolean shouldAddPlugin() {
        return false;
    }

    public PlayerData getPlayerData() {
        return mScene.getPlayerData();
    }

    @Override
    public void setLinkMicManager(ILinkMicManager manager) {
        mLinkMicManager = manager;
        if (mLinkMicManager != null) {
            mLinkMicManager.addLinkMicCallback(this);
        }
    }

    @Override
    public void setLinkMicView(ILinkMicView view) {
        mLinkMicView = view;
        if (mLinkMicView != null) {
            mLinkMicView.addListener(this);
        }
    }

    @Override
    public void onScreenLockStateChanged(boolean isUnlock) {

    }

    @Override
    public void show() {
        updateWindowFlags();
        // In keep-content-parent mode the content view is not moved; orientation is applied as
        // non-full, which clears the margins and padding.
        if (AppStates.isKeepContentParentEnabled()) {
            applyOrientation(false, isLandscapeRequired());
        } else {
            moveContentToParent();
        }
        attachToParent();
        // Runs after the content and scene view are in place.
        initOnce();
    }

    private void initOnce() {
        if (!mInitialized) {
            mInitialized = true;
            initPlugins();
        }
    }

    @Override
    public void showChoppyHint(int choppyDevice) {

    }

    /**
     * 需要 player ready 后执行
     */
    public void initPlugins() {
        // Plugin init needs the scene, its session and a player controller; each missing piece is
        // logged and ends the call.
        if (mScene == null) {
            LiveLogger.log("scene view onInit mScene null!!");
            return;
        }

        ILivePlaySession session = mScene.getSession();
        if (session == null) {
            LiveLogger.log("scene view onInit session null!!");
            return;
        }

        if (session.getPlayerController() == null) {
            LiveLogger.log("scene view onInit playerController null!!");
            return;
        }

        LiveSettingState liveSettingState = mScene.getPlayerData().getLiveSettingState();
        PluginManager pm = mScene.getPluginManager();
        LivePlayObject liveInfo = mScene.getLiveCreateData();
        if (pm != null) {
            // The plugin manager receives the live setting state and the creation data together;
            // without a manager nothing is initialised.
            pm.init(liveSettingState, liveInfo);
        }
    }

    public void resetMargins(ViewGroup.MarginLayoutParams params) {
        params.topMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.bottomMargin = 0;
    }

    @Override
    public void onSceneViewChanged(LiveSceneViewType nextViewType) {
        // Only the scene view whose type matches the next type resets its video container layout.
        if (getType() == nextViewType) {
            updateLayoutParams();
        }
    }

    public void removeFromParent() {
        if (mSceneView == null) {
            return;
        }
        // The scene view is removed from whatever parent holds it, which may not be
        // mParentContainer.
        ViewParent preParent = mSceneView.getParent();
        if (preParent instanceof ViewGroup) {
            ((ViewGroup) preParent).removeView(mSceneView);
        }
    }

    public void attachToParent() {
        if (mSceneView != null) {
            // The view is re-added only when it sits under a different parent, so repeated show
            // calls do not add it twice. Visibility becomes VISIBLE even if the screen was
            // cleared.
            if (mSceneView.getParent() != mParentContainer) {
                removeFromParent();
                mParentContainer.addView(mSceneView);
            }

            mSceneView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the content parent when the scene returns none; it is called on each
     * getContentParentView lookup.
     */
    public abstract View createRootView();

    /**
     * The default -1 means no scene view layout, so inflateSceneView returns null.
     */
    public int getLayoutResId() {
        return -1;
    }

    public int getDefaultHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getDefaultWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Prefers the scene's parent for this view type and falls back to createRootView.
     */
    public final View getContentParentView() {
        View view = null;
        if (mScene != null) {
            view = mScene.getContentParentView(getType());
        }

        if (view != null) {
            return view;
        } else {
            return createRootView();
        }
    }
}

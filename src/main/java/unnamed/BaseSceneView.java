/*
 * Gives every scene-view hook an empty body or a neutral answer, so a subclass overrides only what
 * its view needs. The constructor just stores the activity, views, controller and scene in public
 * fields, the scene under the name pluginContainer.
 */
package unnamed;

/** Base of the player's scene views: the activity, the views and the scene that a view shows. */
public class BaseSceneView {
    public android.app.Activity activity;
    public android.view.View sceneRoot;
    public android.view.ViewGroup contentParent;
    public com.alibaba.android.avbase.scene.ILiveSceneViewController sceneController;
    public com.alibaba.android.avbase.scene.ILiveScene pluginContainer;

    public BaseSceneView(android.app.Activity activity, android.view.View sceneRoot, android.view.ViewGroup contentParent,
            com.alibaba.android.avbase.scene.ILiveSceneViewController sceneController, com.alibaba.android.avbase.scene.ILiveScene scene) {
        this.activity = activity;
        this.sceneRoot = sceneRoot;
        this.contentParent = contentParent;
        this.sceneController = sceneController;
        this.pluginContainer = scene;
    }

    public void destroy() { }
    public void onSceneViewChanged(com.alibaba.android.avbase.scene.LiveSceneViewType viewType) { }
    public void onScreenFull(android.view.ViewParent viewParent) { }
    public void onScreenHalf() { }
    public void show() { }
    public void showChoppyHint(int level) { }
    public void toHalfScreen(android.app.Activity activity, android.view.View halfView) { }
    public void updateStatus(String status) { }
    public void setPresenter(com.alibaba.android.dingtalk.live.player.half.HalfPlayerContract.Presenter presenter) { }
    public void dismissLoading() { }
    /**
     * Null until a subclass overrides it, so a caller learns no view type from the base.
     */
    public com.alibaba.android.avbase.scene.LiveSceneViewType getType() { return null; }
    /**
     * With these false answers, a view that does not override them counts as inactive, not
     * resumed, not switchable and not blocking rotation.
     */
    public boolean isActive() { return false; }
    public boolean isBlockScreenRotation() { return false; }
    public boolean isOnResume() { return false; }
    /**
     * Falls back to the scene root given at construction.
     */
    public android.view.View getContentView() { return sceneRoot; }
    public boolean isSceneSwitchable() { return false; }
    public void onScreenLockStateChanged(boolean locked) { }
    public void refreshData(com.alibaba.android.dingtalk.livebase.model.LivePlayObject livePlayObject) { }
    /**
     * Replaces the parent given at construction, so later reads of contentParent see the new
     * group.
     */
    public void setContentParent(android.view.ViewGroup viewGroup) {
        this.contentParent = viewGroup;
    }
    public void showError(String exception, String str) { }
    public void showLoading() { }
    public void toFull() { }
    public void initPlayer() { }
    public void onProjectionStart() { }
    public void onProjectionStop() { }
    public void dismissChoppyHint() { }
    public void setStatusVisibility(boolean visible) { }
}

package unnamed;

/** The base of a module's plugin (its public interface); alone marks a plugin that runs without its module. */
public class BasePlugin2 {
    public final boolean alone;

    public BasePlugin2() {
        this(false);
    }

    public BasePlugin2(boolean alone) {
        this.alone = alone;
    }

    /** An event of the player's plugin manager; a plugin that listens overrides it. */
    public void onEvent(com.alibaba.android.avbase.event.Event event, Object data) {
    }

    /** Called once the application is created, after the plugin is registered. */
    public void onApplicationCreate() {
    }

    private com.alibaba.android.avbase.scene.ILiveScene scene;
    private boolean detached = true;

    /** Joins the plugin to a live's scene: it then hears the scene's events and reads its data. */
    public void attach(com.alibaba.android.avbase.scene.ILiveScene scene) {
        this.scene = scene;
        detached = false;
        scene.addListener(this::onEvent);
        onCreate();
    }

    /** Takes the plugin out of its scene. */
    public void detach() {
        if (detached) {
            return;
        }
        onDestroy();
        detached = true;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public boolean isDetached() {
        return detached;
    }

    public void publishEvent(com.alibaba.android.avbase.event.Event event, Object data) {
        if (scene != null && !detached) {
            scene.publishEvent(event, data);
        }
    }

    public void sendEvent(com.alibaba.android.avbase.event.Event event) {
        publishEvent(event, null);
    }

    /** The data of the scene's live. */
    public com.alibaba.android.avbase.data.PlayerData loadPlayerData() {
        return scene == null ? null : scene.getDataManager().getPlayerData();
    }

    /** The viewer's own camera and push on link mic, as the scene holds it. */
    public com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface getVideoKit() {
        return scene == null ? null
                : scene.getPluginManager().getPlugin(com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface.class);
    }
}

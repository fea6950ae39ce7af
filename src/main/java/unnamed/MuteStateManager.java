/*
 * Holds one process-wide mute flag and the id of the page that last set it, created lazily through
 * a synchronized getInstance.
 */
package unnamed;

public class MuteStateManager {
    private MuteStateManager() {

    }
    public static MuteStateManager instance;

    public static synchronized MuteStateManager getInstance() {
        if (instance == null) {
            instance = new MuteStateManager();
        }
        return instance;
    }

    /**
     * Seeded from the configured default when the singleton is built; after that only setMuteState
     * changes it.
     */
    public boolean muted = ConfigManager.isDefaultMute();

    // 当前哪个页面在控制静音
    public int pageId;

    public void onPageDestroy(int pageId) {
        // Sets the owner to -1 whatever id is passed; the argument is only logged, and muted is
        // kept.
        this.pageId = -1;
        AppLogger.e("MSM, ", "page destroy, page: " + pageId);
    }
    public void setMuteState(int page, boolean muted) {
        this.muted = muted;
        this.pageId = page;
        AppLogger.e("MSM, ", "user mute activity, mute? " + muted + ", page: " + page);

    }

    public boolean isMuted() {
        return muted;
    }
}

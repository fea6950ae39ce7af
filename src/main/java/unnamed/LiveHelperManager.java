package unnamed;

/** The live helper: with it, the module's session is prepared from the start. */
public final class LiveHelperManager {
    private static final LiveHelperManager INSTANCE = new LiveHelperManager();

    private LiveHelperManager() {
    }

    public static LiveHelperManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        LiveStatusManager.getInstance().prepareSession();
    }
}

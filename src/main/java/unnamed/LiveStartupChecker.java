package unnamed;

/** At start the module's state that other modules read starts clean. */
public final class LiveStartupChecker {
    private LiveStartupChecker() {
    }

    public static void init() {
        LiveStatusManager.getInstance().initialize();
    }
}

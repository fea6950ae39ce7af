package unnamed;

/**
 * How an in-app update is to run: its type (0 flexible, 1 immediate), and whether the fallback
 * intent may be used.
 */
public final class AppUpdateOptions {
    private final int appUpdateType;
    private final boolean fallbackAllowed;

    public AppUpdateOptions(int appUpdateType, boolean fallbackAllowed) {
        this.appUpdateType = appUpdateType;
        this.fallbackAllowed = fallbackAllowed;
    }

    /** The options of an update type, with no fallback. */
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType, false);
    }

    public int appUpdateType() {
        return appUpdateType;
    }

    public boolean isFallbackAllowed() {
        return fallbackAllowed;
    }
}

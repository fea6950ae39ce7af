package unnamed;

/** The web runtime's local core settings (debug builds read them instead of the cloud settings). */
public final class RuntimeCoreConfig {
    /** Whether the UC core's own log is printed. */
    public static boolean printLog = false;
    /** Whether the UC core preloads resources. */
    public static boolean preloadEnabled = true;
    /** Whether pages run on Android's WebView instead of the UC core. */
    public static boolean useSystemWebView = false;
    /** Whether the UC core's proxy is off. */
    public static boolean disableUCProxy = false;
    /** The UC SDK's authorization key: none ships with this build. */
    public static String providedKeys = null;

    private RuntimeCoreConfig() {
    }
}

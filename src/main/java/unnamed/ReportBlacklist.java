package unnamed;

/**
 * The calls, or call-name prefixes, that are never reported.
 */
public class ReportBlacklist {
    public static final String[] PROXY_NAMES = {
            "android.app.PendingIntent.get",
            "java.lang.Runtime.exec"
    };
}

/*
 * Static logging gate. log and logWithThrowable forward to the current ILog only while enabled is
 * true and a logger is set. Logging starts off and uses DefaultDnsLogger until setLogger replaces
 * it.
 */
package unnamed;

import com.android.dns.logger.ILog;

public class DnsLog {
    public static boolean enabled = false;
    public static ILog logger = new DefaultDnsLogger();

    public static void log(String tag, String msg) {
        if (enabled && logger != null) {
            logger.log(tag, msg);
        }
    }

    public static void logWithThrowable(String tag, String msg, Throwable e) {
        if (enabled && logger != null) {
            logger.log(tag, msg, e);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DnsLog.enabled = enabled;
    }

    /**
     * Passing null silences all output even while enabled, because each log call checks for a null
     * logger.
     */
    public static void setLogger(ILog logger) {
        DnsLog.logger = logger;
    }
}

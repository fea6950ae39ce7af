/*
 * Static debug logging helpers, gated by the public enabled flag.
 */
package unnamed;

public class LogUtil {
    public static boolean enabled;

    /**
     * Prefixes each non-null argument with "->" and skips nulls: joinArgs("a", null, 2) returns
     * "->a->2", and a null array returns an empty string.
     */
    public static String joinArgs(Object... args) {
        if (args != null) {
            StringBuilder sb = new StringBuilder();
            for (Object arg : args) {
                if (arg != null) {
                    sb.append("->");
                    sb.append(arg.toString());
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static void log(String tag, Object... args) {
        if (enabled) {
            String message = joinArgs(args);
            new StringBuilder().append(tag).append(":").append(message);
        }
    }

    public static void logError(Throwable throwable) {
    }

    private LogUtil() {
    }

    /**
     * Passes the message as the single vararg, so log treats it as one argument.
     */
    public static void d(String tag, String message) {
        log(tag, message);
    }
}

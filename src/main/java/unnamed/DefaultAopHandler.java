package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

/**
 * What happens to a call that no rule names: it runs as it is.
 */
public class DefaultAopHandler {
    public static boolean beforeCall(Invocation invocation) {
        return true;
    }

    public static void afterCall(Invocation invocation) {
    }
}

package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

/**
 * The calls listed under "logged_calls": they run, and are logged first.
 */
public class PreCallHandler {
    public static boolean matches(Invocation invocation) {
        return invocation != null && AopConfig.calls("logged_calls").contains(invocation.getProxyName());
    }

    public static void handle(Invocation invocation) {
        ImLogger2.logWithCategory("general", "AopDelegate", "call " + invocation.getProxyName());
    }
}

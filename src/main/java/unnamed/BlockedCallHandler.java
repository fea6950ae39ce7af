package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

/**
 * The calls listed under "emptied_calls": they don't run and answer null.
 */
public class BlockedCallHandler {
    public static boolean matches(Invocation invocation) {
        return invocation != null && AopConfig.calls("emptied_calls").contains(invocation.getProxyName());
    }

    public static void block(Invocation invocation) {
        invocation.setShouldBlock(true);
        invocation.setResult(null);
    }
}

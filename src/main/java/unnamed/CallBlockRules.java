package unnamed;

/**
 * The calls that are never run: those listed under "blocked_calls".
 */
public class CallBlockRules {
    public static boolean shouldBlock(Object thiz, String proxyName, Object[] args) {
        return proxyName != null && AopConfig.calls("blocked_calls").contains(proxyName);
    }
}

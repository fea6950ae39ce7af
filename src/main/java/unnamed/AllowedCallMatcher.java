package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

/**
 * The calls that always run: those listed under "allowed_calls", and those under "ignored_calls",
 * which are not checked at all.
 */
public class AllowedCallMatcher {
    public static boolean isAllowed(Invocation invocation) {
        return invocation != null && AopConfig.calls("allowed_calls").contains(invocation.getProxyName());
    }

    public static boolean isIgnored(Invocation invocation) {
        return invocation != null && AopConfig.calls("ignored_calls").contains(invocation.getProxyName());
    }
}

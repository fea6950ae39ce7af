// Stand-in for the security AOP SDK (outside code): the delegate that the SDK asks before each
// hooked call (true lets the real call run) and tells after it; reports go to the SDK's log.
// No bytecode hook runs here: the app's start sets the delegate, and callers hand it invocations.
package com.alibaba.wireless.security.aopsdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AopBridgeDelegate {
    private static volatile AopBridgeDelegate delegate;
    private final List<String> reported = new CopyOnWriteArrayList<>();

    public static void setDelegate(AopBridgeDelegate d) {
        delegate = d;
    }

    public static AopBridgeDelegate getDelegate() {
        return delegate;
    }

    public boolean callBeforeBridge(Invocation invocation) {
        return true;
    }

    public void callAfterBridge(Invocation invocation) {
    }

    /** Keeps the names of the calls that are to be reported. */
    public void report(Invocation invocation) {
        if (invocation != null && invocation.shouldReport) {
            reported.add(invocation.getProxyName());
        }
    }

    public List<String> getReported() {
        return reported;
    }
}

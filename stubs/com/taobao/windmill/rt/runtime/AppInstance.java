// Stand-in for the Windmill mini-app runtime (outside code): one running mini-app, which takes the
// JS side's bridge calls and messages.
package com.taobao.windmill.rt.runtime;

import com.taobao.windmill.rt.util.PagePerformance;

public interface AppInstance {
    String getInstanceId();

    Object dispatchInvokeBridge(String methodName, String path, String params);

    void handlePostMessage(String message);

    void registerPagePerformanceUT(PagePerformance performance);
}

// Stand-in for the base framework's app helper (com.alibaba.doraemon): whether the app is in the
// background, as the framework's lifecycle monitor tells it.
package com.alibaba.doraemon.utils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean isAppBackgroundCompat() {
        LifecycleMonitor monitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        return monitor != null && monitor.isBackground();
    }
}

package com.alibaba.android.dingtalkbase.unifyfloatwindow;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The unified float window (one window for the app's floating views): whether it is on, as the
 * remote configuration's "general" switch "unify_float_window_android" said when it was first read.
 */
public final class UnifyFloatWindowManager {
    private static volatile Boolean enabled;

    private UnifyFloatWindowManager() {
    }

    public static void ensureInitialized() {
        if (enabled == null) {
            enabled = GaeaConfigInterface.getInstance().getBooleanValue("general", "unify_float_window_android", false);
        }
    }

    public static boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }
}

package com.alibaba.android.dingtalkbase.floatwindow;

import android.os.Build;
import android.provider.Settings;

import unnamed.AppContextHolder;

/** The overlay (draw over other apps) permission that float windows need. */
public final class FloatWindowUtil {
    private FloatWindowUtil() {
    }

    /** True while the app may not yet draw over other apps. */
    public static boolean needRequestPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(AppContextHolder.getInstance().getContext());
    }
}

package com.alibaba.android.dingtalk.live.util;

public class ScreenRotateHelper {
    public interface OrientationListener {
        void onOrientationChange(int i);
    }
    public static boolean isAutoRotateEnabled(android.app.Activity a0) { return false; }
}

package com.alibaba.android.dingtalk.live.util;

import android.app.Activity;
import android.provider.Settings;

/** The device's auto-rotate setting, and the listener told of the device's orientation. */
public final class ScreenRotateHelper {
    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    private ScreenRotateHelper() {
    }

    public static boolean isAutoRotateEnabled(Activity activity) {
        return activity != null
                && Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}

/*
 * Tracks whether the player may turn with the device. The controller holds an enabled flag, set by
 * enable and disable, and a locked flag. isEnabledNow requires enabled and not locked.
 * setScreenLocked tells its listener only when the locked state actually changes. The feature as a
 * whole is gated by a LiveFeatures gray switch, and release clears the listeners.
 */
package com.alibaba.android.dingtalk.live.ui.gesture;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.android.dingtalk.live.util.ScreenRotateHelper;

import unnamed.LiveFeatures;

/** Turns the player with the device and locks it in place; tells the listener of each lock change. */
public class ScreenRotationController {
    public interface ScreenLockStateChangeListener {
        void onScreenLockStateChanged(boolean locked);
    }

    private final Activity activity;
    private ScreenRotateHelper.OrientationListener orientationListener;
    private ScreenLockStateChangeListener lockListener;
    private boolean locked;
    private boolean enabled;

    public ScreenRotationController(Activity activity) {
        this.activity = activity;
    }

    public static boolean isEnabled() {
        // This is read on each call, with no caching.
        return LiveFeatures.isLiveGrayOpen("live_screen_rotation_android");
    }

    public static boolean isRotationEnabled() {
        return isEnabled();
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabledNow() {
        // A locked screen blocks rotation even while the controller is enabled.
        return enabled && !locked;
    }

    public void resetOrientation() {
        if (activity != null) {
            // This forces portrait, whatever the lock or enabled state.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setScreenLocked(Boolean locked) {
        // null counts as unlocked.
        boolean value = locked != null && locked;
        // Setting the same state again is ignored, so the listener is never told twice in a row.
        if (this.locked != value) {
            this.locked = value;
            if (lockListener != null) {
                lockListener.onScreenLockStateChanged(value);
            }
        }
    }

    public boolean isScreenLocked() {
        return locked;
    }

    public void setOrientationListener(ScreenRotateHelper.OrientationListener listener) {
        this.orientationListener = listener;
    }

    public void setScreenLockStateChangeListener(ScreenLockStateChangeListener listener) {
        this.lockListener = listener;
    }

    public void release() {
        // The lock state is kept, so isScreenLocked still answers after release.
        enabled = false;
        orientationListener = null;
        lockListener = null;
    }
}

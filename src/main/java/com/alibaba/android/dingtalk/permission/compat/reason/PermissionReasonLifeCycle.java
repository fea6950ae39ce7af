package com.alibaba.android.dingtalk.permission.compat.reason;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The permission-reason banner of each activity: it tells listeners when the banner hides, at once
 * when none is showing.
 */
public final class PermissionReasonLifeCycle {
    /** Hears the banner of an activity show and hide. */
    public interface PermissionReasonStatusListener {
        void onHide();

        void onShow();
    }

    private static final PermissionReasonLifeCycle INSTANCE = new PermissionReasonLifeCycle();
    private final Map<Activity, Boolean> showing = new WeakHashMap<>();

    private PermissionReasonLifeCycle() {
    }

    public static PermissionReasonLifeCycle getInstance() {
        return INSTANCE;
    }

    public void addStatusListener(Activity activity, PermissionReasonStatusListener listener) {
        if (!Boolean.TRUE.equals(showing.get(activity))) {
            listener.onHide();
        }
    }
}

package com.alibaba.android.dingtalkbase.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import unnamed.ActivityUtils;

/**
 * Asks for the permissions that matching call records to contacts needs (the call log and the
 * contacts), from the activity in front.
 */
public final class PermissionCheckUtil {
    public static final int REQUEST_CODE = 0x7e1;
    public static final String[] CALL_RECORD_PERMISSIONS = {
            "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"};

    private PermissionCheckUtil() {
    }

    public static void requestPermissions() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, CALL_RECORD_PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * Offline minutes record from the microphone: answers true when the permission is granted;
     * otherwise asks for it from the activity in front and answers false.
     */
    public static void requestOfflineFlashMinutesWithCheck(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback) {
        boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(unnamed.ContextUtils.getContext(),
                android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        Activity activity = ActivityUtils.getTopActivity();
        if (!granted && activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        }
        callback.invoke(granted);
    }
}

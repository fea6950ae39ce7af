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
}

package com.alibaba.android.dingtalkbase.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

/**
 * Asks for the permissions that matching call records to contacts needs (the call log and the
 * contacts), from the activity in front; the app's start lets it follow which one that is.
 */
public final class PermissionCheckUtil {
    public static final int REQUEST_CODE = 0x7e1;
    public static final String[] CALL_RECORD_PERMISSIONS = {
            "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS"};

    private static WeakReference<Activity> front = new WeakReference<>(null);

    private PermissionCheckUtil() {
    }

    /** Follows the activity in front of the app's. */
    public static void watch(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void requestPermissions() {
        Activity activity = front.get();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, CALL_RECORD_PERMISSIONS, REQUEST_CODE);
        }
    }
}

/*
 * Writes one log line for each permission step under the tag "Permission". The two public entry
 * points differ only in how they name the page: by the fragment's or the activity's simple class
 * name.
 */
package com.alibaba.android.dingtalk.permission.compat.statistic;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.Logger2;

import java.util.Arrays;

/** Records each step of a permission request (rationale, request, grant, denial) to the log. */
public final class Statistics {
    public enum Type {
        showRation, requestPermissions, grant, onDenied, onNeverAsk
    }

    private Statistics() {
    }

    public static void recordForFragment(Fragment fragment, String[] permissions, Type type) {
        record(fragment == null ? null : fragment.getClass().getSimpleName(), permissions, type);
    }

    public static void recordForActivity(Activity activity, String[] permissions, Type type) {
        record(activity == null ? null : activity.getClass().getSimpleName(), permissions, type);
    }

    /**
     * A null page is logged as "null". For example, a denial on CameraFragment for one permission
     * logs "CameraFragment onDenied [" followed by that permission and "]".
     */
    private static void record(String page, String[] permissions, Type type) {
        Logger2.log("Permission", page + " " + type + " " + Arrays.toString(permissions));
    }
}

// Stand-in for the base framework's (com.alibaba.doraemon) common helpers: outside code.
package com.alibaba.doraemon.utils;

import android.content.Context;
import android.os.Build;

public class CommonUtils {
    /** Whether the features of target API 30 apply: the app targets API 30 or later. */
    public static boolean isTarget30FeatureEnable(Context context) {
        return context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R;
    }

    /** The throwable's stack trace as text. */
    public static String getStackMsg(Throwable throwable) {
        return android.util.Log.getStackTraceString(throwable);
    }

    public static int getTargetSdkVersion(Context context) {
        return context == null ? 0 : context.getApplicationInfo().targetSdkVersion;
    }
    /** The value, the separator and the text joined. */
    public static String getAppendString(long value, String separator, String text) {
        return value + separator + text;
    }
}

/*
 * Static helpers that read pixel width and height from the context's resource display metrics, so
 * each call reflects the resources' current configuration.
 */
package com.alibaba.lightapp.runtime.weex.util;

import android.content.Context;

/** The display's size in pixels. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for the base framework's media-store helpers (the maker's outside code).
package com.alibaba.doraemon.image.utils;

import android.os.Build;

public final class MediaStoreUtils {
    private MediaStoreUtils() {
    }

    /** Whether files are reached through content URIs (scoped storage, Android 11 on). */
    public static boolean isNeedCompatTarget30() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }
}

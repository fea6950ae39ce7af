// Stand-in for the base framework's helpers (the maker's outside code).
package com.alibaba.doraemon.utils;

import android.util.Log;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The throwable's stack trace as text. */
    public static String getStackMsg(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}

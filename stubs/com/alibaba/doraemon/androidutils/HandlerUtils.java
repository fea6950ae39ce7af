// Stand-in for the base framework's handler helpers (the maker's outside code).
package com.alibaba.doraemon.androidutils;

import android.os.Looper;

public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

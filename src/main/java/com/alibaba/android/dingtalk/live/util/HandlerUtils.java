/*
 * Posts, delays and cancels Runnables on a single Handler bound to the main looper.
 */
package com.alibaba.android.dingtalk.live.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class HandlerUtils {
    /**
     * Bound to the main looper, not the caller's, so these helpers can be called from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance.
        MAIN.removeCallbacks(runnable);
    }
}

// Stand-in for the IM SDK (outside code): hands an answer to a Callback on the main thread.
package com.alibaba.wukong;

import android.os.Handler;
import android.os.Looper;

public final class CallbackUtils {
    private static Handler handler;

    private CallbackUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /** Posts the task to the main looper, so that an answer always arrives after the call returns. */
    public static void post(Runnable task) {
        synchronized (CallbackUtils.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(task);
    }

    public static <T> void onSuccess(final Callback<T> callback, final T result) {
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    public static <T> void onException(final Callback<T> callback, final String code, final String reason) {
        if (callback != null) {
            post(() -> callback.onException(code, reason));
        }
    }
}

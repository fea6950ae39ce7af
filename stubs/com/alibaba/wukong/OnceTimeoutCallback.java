// Stand-in for the IM SDK (outside code): a callback that answers once, with the call's answer or, when none came
// within the time, with a timeout failure ("timeout"); what comes after the first answer is dropped.
package com.alibaba.wukong;

import android.os.Handler;
import android.os.Looper;

public class OnceTimeoutCallback<T> implements Callback<T> {
    private final Callback<T> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> answer(null, "timeout", "no answer in time", false);
    private boolean answered;

    public OnceTimeoutCallback(long timeoutMillis, Callback<T> callback) {
        this.callback = callback;
        handler.postDelayed(timeout, timeoutMillis);
    }

    @Override
    public void onSuccess(T result) {
        answer(result, null, null, true);
    }

    @Override
    public void onException(String code, String reason) {
        answer(null, code, reason, false);
    }

    @Override
    public void onProgress(T data, int progress) {
    }

    private synchronized void answer(T result, String code, String reason, boolean success) {
        if (answered) {
            return;
        }
        answered = true;
        handler.removeCallbacks(timeout);
        if (callback == null) {
            return;
        }
        if (success) {
            callback.onSuccess(result);
        } else {
            callback.onException(code, reason);
        }
    }
}

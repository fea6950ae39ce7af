package com.alibaba.android.dingtalk.videokit.base.listener;

/** The answer of a video kit call: its result, or an error code and reason. */
public interface Callback<T> {
    void onSuccess(T result);

    void onException(int code, String reason);
}

package com.alibaba.android.dingtalkbase.rpc;

/** The answer of an app-level API call: its data, or an error code and reason. */
public interface ApiEventListener<T> {
    void onDataReceived(T data);

    void onException(String code, String reason);

    default void onProgress(Object progress, int percent) {
    }
}

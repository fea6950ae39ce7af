package com.alibaba.android.dingtalk.extension.api;

/** Receives the answer of an asynchronous open API call. */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onException(String code, String reason);
}

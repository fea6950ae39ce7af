package com.alibaba.android.dingtalk.interactivecard;

/** The answer of an asynchronous card call: the value, or the error code and message. */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(String code, String msg);
}

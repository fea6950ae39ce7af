package com.alibaba.android.mozisdk.utils;

/** The answer of a request to the meeting server: its result model, or an error. */
public abstract class RequestCallback<T> {
    public abstract void onLoadSuccess(T result);

    public abstract void onException(String code, String message, Throwable error);
}

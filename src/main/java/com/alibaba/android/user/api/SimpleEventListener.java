package com.alibaba.android.user.api;

/** Hears the answer of a call of the user module: its data, or why it failed. */
public interface SimpleEventListener<T> {
    void onDataReceived(T data);

    void onException(String errorCode, String errorMsg);
}

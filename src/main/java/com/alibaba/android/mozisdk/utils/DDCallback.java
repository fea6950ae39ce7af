package com.alibaba.android.mozisdk.utils;

import unnamed.DDError;

/** The answer of a call: its result, or why it failed. */
public interface DDCallback<T> {
    void onSuccess(T result);

    void onFail(DDError error);
}

package com.alibaba.android.avbase.utils;

/** A callback that a caller overrides in part: success with a result, or failure with its cause. */
public class SimpleCallBack<T> {
    public void onSuccess(T result) {
    }

    public void onFail(Object error) {
    }
}

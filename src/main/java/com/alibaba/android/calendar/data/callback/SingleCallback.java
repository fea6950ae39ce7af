package com.alibaba.android.calendar.data.callback;

/** The one answer of a calendar step. */
public interface SingleCallback<T> {
    void onResult(T result);
}

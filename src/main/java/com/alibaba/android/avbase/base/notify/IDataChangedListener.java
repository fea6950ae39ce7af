package com.alibaba.android.avbase.base.notify;

/** Told when a piece of live data changes. */
public interface IDataChangedListener<T> {
    void onDataChanged(T data);
}

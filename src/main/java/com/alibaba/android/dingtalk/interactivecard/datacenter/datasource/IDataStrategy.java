package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource;

/** Decides whether new data replaces the data held (and merges it in): true when it does. */
public interface IDataStrategy<T> {
    boolean update(T oldData, Object newData);
}

package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource;

import java.util.Collection;

/** Hears what changed in a store of data. */
public interface DataChangeListener<T> {
    void onDataAdded(Collection<T> dataCollection);

    void onDataRemoved(Collection<T> dataCollection);

    void onDataUpdated(Collection<T> dataCollection);

    void onDataClear();

    void onVersionUpdated(Collection<T> dataCollection);
}

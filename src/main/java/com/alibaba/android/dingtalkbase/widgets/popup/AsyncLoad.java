package com.alibaba.android.dingtalkbase.widgets.popup;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * Loads a popup's data and answers the listener.
 */
public interface AsyncLoad<T> {
    void load(ApiEventListener<T> listener);
}

/*
 * Callback interface whose single method receives a live session object.
 */
package com.alibaba.android.dingtalkbase.utils;

public interface ISupplyListener<T> {
    void onGetResult(com.alibaba.android.mcslive.ILiveSession a0);
}

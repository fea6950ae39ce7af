package com.alibaba.android.avbase.data;

/** Told when a piece of the live's data changes (the anchor's state, the watch count). */
public interface ILiveDataListener {
    void onLiveData(LiveDataType type, Object data);
}

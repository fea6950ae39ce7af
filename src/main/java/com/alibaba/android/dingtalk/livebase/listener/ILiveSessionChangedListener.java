package com.alibaba.android.dingtalk.livebase.listener;

/** Hears the live sessions of the conversations change. */
public interface ILiveSessionChangedListener {
    void onLiveSessionChanged(java.util.List<com.alibaba.android.dingtalk.livebase.model.LiveSession> sessions);
}

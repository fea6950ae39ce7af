package com.alibaba.android.dingtalk.livebase.listener;

/** Hears the live sessions of the conversations change. */
public interface ILiveSessionChangedListener {
}

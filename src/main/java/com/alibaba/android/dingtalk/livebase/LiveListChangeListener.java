package com.alibaba.android.dingtalk.livebase;

/** Hears the list of running lives change. */
public interface LiveListChangeListener {
}

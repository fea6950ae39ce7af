package com.alibaba.android.dingtalk.livebase;

/** Hears the state of the live that plays change (started, stopped, finished, view type). */
public interface LiveStatusListener {
    void onFinish();
    void onStop();
    void onViewTypeChange(int viewType);
}

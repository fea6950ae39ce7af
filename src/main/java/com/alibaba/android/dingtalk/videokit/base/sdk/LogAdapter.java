package com.alibaba.android.dingtalk.videokit.base.sdk;

/** Where a video kit writes its log lines. */
public interface LogAdapter {
    void log(String line);
}

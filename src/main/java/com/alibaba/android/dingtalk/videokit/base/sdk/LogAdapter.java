package com.alibaba.android.dingtalk.videokit.base.sdk;

/** Where a player writes its log, by level; a plain line goes out at info level. */
public interface LogAdapter {
    void onLogd(String tag, String msg);

    void onLogi(String tag, String msg);

    void onLogw(String tag, String msg);

    void onLoge(String tag, String msg);

    void onLogv(String tag, String msg);

    default void log(String line) {
        onLogi("VideoKit", line);
    }
}

package com.alibaba.android.dingtalk.feedscore.unread;

/**
 * Told of each item of a circle that has something unread.
 */
public interface ICircleListener {
    void onUpdated(String id);
}

package com.alibaba.android.dingtalk.live.video.listener;

/** Hears the changes of a video page's data, such as its player being created. */
public interface IVideoDataListener {
    enum DataChangeType {
        PlayerCreated
    }

    void onDataChanged(DataChangeType changeType);
}

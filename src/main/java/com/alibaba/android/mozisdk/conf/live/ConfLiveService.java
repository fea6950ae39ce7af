package com.alibaba.android.mozisdk.conf.live;

/** The meeting's live stream as the meeting server pushes it. */
public interface ConfLiveService {
    void addLiveStatusChangeObserver(LiveStatusChangeObserver observer);
}

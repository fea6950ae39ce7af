package com.alibaba.android.mozisdk.conf.live;

import unnamed.LiveStatusChangeEvent;

/** Hears a meeting's live stream change its status. */
public interface LiveStatusChangeObserver {
    void onLiveStatusChange(LiveStatusChangeEvent event);
}

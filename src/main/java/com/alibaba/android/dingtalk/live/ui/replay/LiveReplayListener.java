package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/** The page that lists a group's lives and replays: it hears an item's actions and tells its lists of changed covers. */
public interface LiveReplayListener {
    /** A list that shows covers: it hears when a live's cover changes. */
    interface IAdapterCallback {
        void onLiveCoverChanged(String liveUuid, String largeCoverUrl);
    }

    /** An item's action: 1 its detail, 2 forward it. */
    void onLiveClick(int action, LiveInfoObject live);

    void addAdapterCallback(IAdapterCallback callback);

    void removeAdapterCallback(IAdapterCallback callback);
}

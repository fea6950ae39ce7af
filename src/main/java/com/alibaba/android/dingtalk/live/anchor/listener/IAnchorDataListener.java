/*
 * Receives change notices that name only which piece of the anchor's state changed. onDataChanged
 * carries no value, so the listener reads the new value itself.
 */
package com.alibaba.android.dingtalk.live.anchor.listener;

/** Hears which part of the anchor's data changed. */
public interface IAnchorDataListener {
    enum DataChangeType {
        ClientInited,
        LiveInfo,
        LiveStatus,
        PraiseCount,
        WatchCount,
        OnlineCount,
        BarrageSwitch,
        BarrageDegrade,
        InteractionSettingChange,
        FloatWindowStatus,
        LiveStopHint,
        WatchLimitHint,
        ActionTip
    }

    void onDataChanged(DataChangeType dataChangeType);
}

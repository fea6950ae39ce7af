package com.alibaba.android.dingtalk.live.player.statistics;

import unnamed.ReplayData;

/** The abort count of a replay; it follows the replay's float window from its events. */
public class ReplayAbortStatistic extends BaseLiveAbortStatistic {
    public interface ReplayDataProvider {
        ReplayData getReplayData();
    }

    private final ReplayDataProvider provider;

    public ReplayAbortStatistic(ReplayDataProvider provider) {
        this.provider = provider;
    }

    public void setInFloatWindow(boolean inFloatWindow) {
        setInFloat(inFloatWindow);
    }

    public ReplayData getReplayData() {
        return provider == null ? null : provider.getReplayData();
    }
}

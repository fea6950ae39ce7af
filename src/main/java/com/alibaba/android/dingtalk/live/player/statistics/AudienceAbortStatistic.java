/*
 * Abort counting for an audience member, plus access to player data through an optional provider.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import com.alibaba.android.avbase.data.PlayerData;

/** The abort count of the audience of a live. */
public class AudienceAbortStatistic extends BaseLiveAbortStatistic {
    public interface PlayerDataProvider {
        PlayerData getPlayerData();
    }

    private final PlayerDataProvider provider;

    public AudienceAbortStatistic(PlayerDataProvider provider) {
        this.provider = provider;
    }

    public PlayerData getPlayerData() {
        // Without a provider, this returns null.
        return provider == null ? null : provider.getPlayerData();
    }
}

package com.alibaba.android.avbase.data;

import com.alibaba.android.dingtalk.live.rpc.IntBoolValue;

/** The data of a live's scene: the player's data and what the live's detail updates in it. */
public interface ILiveDataManager {
    PlayerData getPlayerData();

    void updatePublicInfo(String publicUrl, String title, String coverUrl, IntBoolValue isPublic, boolean publicLive);

    void updateWatchCount(long watchCount);
}

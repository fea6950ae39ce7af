package com.alibaba.android.dingtalk.live.barrage.live;

/** Told when the server turns a room's comments off (true) or on again. */
public interface IBarrageDegradeListener {
    void onBarrageDegrade(boolean degrade);
}

/*
 * Exposes a single boolean query, toFullDirectly.
 */
package com.alibaba.android.dingtalk.live.player.live;

public interface ILiveContainer {
    boolean toFullDirectly();
}

/*
 * A single-method callback that is handed one String value.
 */
package com.alibaba.android.dingtalk.live.player.listener;

public interface OnPeerIdChangedListener {
    void onPeerIdChanged(String a0);
}

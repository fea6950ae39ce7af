package com.alibaba.android.dingtalk.common.device.bluetooth.sdk.bound;

/** Hears how a pairing (or its removal) ended: 0 done, 1 still pairing / not done, 2 failed. */
public interface OnBondStateListener {
    void onBondStateChanged(int state);
}

package com.alibaba.android.dingtalk.common.device.bluetooth;

/** Hears how a device answered an MTU request: the MTU it agreed to, or the error. */
public interface BleMTUListener {
    void onResponse(boolean success, String state, String message, int mtu);
}

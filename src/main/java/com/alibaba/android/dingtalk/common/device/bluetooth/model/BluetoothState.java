package com.alibaba.android.dingtalk.common.device.bluetooth.model;

/** The adapter's state; callers compare ordinals (OFF is 1, then the states that are errors). */
public enum BluetoothState {
    ON, OFF, RESETTING, UNAUTHORIZED, UNKNOWN
}

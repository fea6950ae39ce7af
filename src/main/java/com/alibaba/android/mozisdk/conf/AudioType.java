package com.alibaba.android.mozisdk.conf;

/** The kind of an audio route. */
public enum AudioType {
    Speaker,
    Earpiece,
    WiredHeadset,
    Bluetooth,
    A2dp
}

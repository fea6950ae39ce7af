package com.alibaba.android.mozisdk.mozi.client.subscribe;

/** How the media server hands on a meeting's audio: mixed into one stream, or each stream forwarded. */
public enum ForwardMode {
    Mix,
    Forward
}

package com.alibaba.android.mozisdk.conf.biz;

import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;

/** What a meeting's business type asks of the engine: here its audio forward mode. */
public class ConfBizDelegate {
    private final ForwardMode audioForward;

    public ConfBizDelegate(ForwardMode audioForward) {
        this.audioForward = audioForward;
    }

    public ForwardMode getAudioForward() {
        return audioForward;
    }
}

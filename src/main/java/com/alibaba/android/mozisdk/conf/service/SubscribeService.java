package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;

/** A meeting's subscription of the mixed (MCU) audio and its audio forward mode. */
public interface SubscribeService extends ApiService {
    void setAudioForwardMode(ForwardMode audioForwardMode);

    ForwardMode getForwardMode();

    void subscribeGlobal();

    void unsubscribeGlobal();

    void setMcuAudioEnabled(boolean mcuAudioEnabled);

    boolean isMcuAudioEnabled();
}

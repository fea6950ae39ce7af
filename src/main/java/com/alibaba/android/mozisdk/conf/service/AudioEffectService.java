package com.alibaba.android.mozisdk.conf.service;

/** The audio processing of a meeting: echo, gain, noise and the music mode. */
public interface AudioEffectService {
    void closeMusicMode(int noiseLevel);

    void enableAutoGainControl(boolean enabled);

    void enableEchoCancellation(boolean enabled);

    void enableEnhanceNoiseSuppression(boolean enabled);

    void enableMusicMode(boolean enabled);

    void enableNoiseSuppression(boolean enabled);

    void openMusicMode();
}

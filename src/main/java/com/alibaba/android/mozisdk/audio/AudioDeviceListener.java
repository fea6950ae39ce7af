package com.alibaba.android.mozisdk.audio;

/** Told when audio routes come, go, or the current one changes. */
public interface AudioDeviceListener {
    void onAudioDeviceAvailable(AbstractAudioDevice audioDevice);

    void onAudioDeviceChange(AbstractAudioDevice audioDevice);

    void onAudioDeviceUnavailable(AbstractAudioDevice audioDevice);
}

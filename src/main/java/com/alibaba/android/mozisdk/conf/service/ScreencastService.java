package com.alibaba.android.mozisdk.conf.service;

/** Casts the meeting to a screen, keeping the audio mode that the cast uses. */
public interface ScreencastService {
    void saveAudioMusicMode(boolean musicMode);

    /** Whether the user's screen is cast to the meeting now. */
    boolean isScreencasting();

    /** Casts the user's screen, given the screen capture permission's answer. */
    void startScreenCast(com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster.ScreenCasterParams params,
            com.alibaba.android.mozisdk.utils.DDCallback<Object> callback);

    void stopScreenCast();
}

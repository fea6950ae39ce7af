package com.alibaba.android.mozisdk.conf.service;

/** Casts the meeting to a screen, keeping the audio mode that the cast uses. */
public interface ScreencastService {
    void saveAudioMusicMode(boolean musicMode);
}

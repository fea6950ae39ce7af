package com.alibaba.android.mozisdk.conf.service;

/** Publishes the user's streams into the meeting. */
public interface PublishService {
    /** Sets how the audio of a published stream ("camera", "screen") is treated. */
    void setAudioStreamRole(String stream, String role);

    enum AudioStreamRole {
        COMMUNICATION,
        MULTIMEDIA
    }
}

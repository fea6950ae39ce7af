package com.alibaba.android.mozisdk.audio;

import com.alibaba.android.mozisdk.conf.AudioType;

/** An audio route that the meeting can play through. */
public abstract class AbstractAudioDevice {
    public abstract AudioType getType();
}

package com.alibaba.android.mozisdk.conf.config;

/** A video source's publish settings. */
public class VideoConfig {
    /** The highest bitrate (bits per second); 0 lets the engine choose. */
    public int maxBitrate;
}

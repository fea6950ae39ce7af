package com.alibaba.android.mozisdk.conf;

/** How the user joins a meeting: with the mic open or not. */
public class ConfPreset {
    private volatile boolean micOpen;

    public boolean isMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean micOpen) {
        this.micOpen = micOpen;
    }
}

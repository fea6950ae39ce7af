// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package com.alibaba.android.mozisdk.mozi.client.capture;

import android.content.Context;

import unnamed.CaptureSettings;

/** Captures the screen for a cast: its settings and how often a still frame is sent again. */
public class ScreenCapture implements MoziCapturer {
    public final Context context;
    public CaptureSettings settings;
    public long forceDeliverInterval;

    public ScreenCapture(Context context) {
        this.context = context;
    }

    /** The capture's settings. */
    public void J(CaptureSettings settings) {
        this.settings = settings;
    }

    /** Milliseconds after which an unchanged screen is sent again. */
    public void I(long interval) {
        forceDeliverInterval = interval;
    }

    @Override
    public String getCaptureKey() {
        return "screen-cast";
    }
}

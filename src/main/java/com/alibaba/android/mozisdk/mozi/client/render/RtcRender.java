package com.alibaba.android.mozisdk.mozi.client.render;

/** The RTC engine's video renderer: how the video is scaled in its view (the pixels are the engine's). */
public class RtcRender {
    public enum ScaleType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }

    private ScaleType scaleType = ScaleType.SCALE_ASPECT_FIT;

    public void setScaleType(ScaleType matchOrientation, ScaleType mismatchOrientation) {
        this.scaleType = matchOrientation;
    }
}

package com.alibaba.android.dingtalk.videokit.base.sdk;

/** Hears the render surface of a video kit come and go. */
public interface SurfaceListener {
    void onSurfaceCreated();

    void onSurfaceDestroyed();
}

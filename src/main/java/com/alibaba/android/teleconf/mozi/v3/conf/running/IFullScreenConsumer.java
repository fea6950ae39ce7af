package com.alibaba.android.teleconf.mozi.v3.conf.running;

/** A page of the meeting screen that shows or hides its decor (full screen); null toggles it. */
public interface IFullScreenConsumer {
    void toggleFullScreen(Boolean fullScreen);
}

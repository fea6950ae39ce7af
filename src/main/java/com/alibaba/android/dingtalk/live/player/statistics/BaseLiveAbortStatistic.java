package com.alibaba.android.dingtalk.live.player.statistics;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import unnamed.OneLiveLogger;

/** Counts a play that the user leaves before its first frame (an abort), and whether it was in the float window. */
public class BaseLiveAbortStatistic implements IVideoStatusListener, com.alibaba.android.avbase.event.IEventListener {
    private long startTime;
    private boolean firstFrame;
    private boolean inFloat;
    private boolean aborted;

    public void start() {
        startTime = System.currentTimeMillis();
        firstFrame = false;
        aborted = false;
    }

    public void setInFloat(boolean inFloat) {
        this.inFloat = inFloat;
    }

    public boolean isInFloat() {
        return inFloat;
    }

    @Override
    public void onStart(IMediaPlayer mp) {
        firstFrame = true;
    }

    /** Ends the count: without a first frame since start, the play was aborted. */
    public void stop() {
        if (startTime > 0 && !firstFrame) {
            aborted = true;
            OneLiveLogger.log("LiveAbortStatistic-abort: ms=", System.currentTimeMillis() - startTime, "; inFloat=", inFloat);
        }
        startTime = 0;
    }

    public boolean isAborted() {
        return aborted;
    }

    public void release() {
        stop();
    }

    @Override
    public void onEvent(com.alibaba.android.avbase.event.Event event, Object data) {
        if (event == com.alibaba.android.avbase.event.Event.COMMON_TO_FLOAT_WINDOW) {
            setInFloat(true);
        }
    }
}

package com.alibaba.dingtalk.flashminutes.ddplayer.listener;

/** What a player keeps of its media between reloads: the position to go on from, in milliseconds. */
public class VideoPlayerStatus {
    private int progress = 0;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}

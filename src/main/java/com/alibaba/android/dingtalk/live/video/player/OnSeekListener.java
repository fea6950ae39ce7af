package com.alibaba.android.dingtalk.live.video.player;

/** Hears the user drag a video's progress bar to a new position. */
public interface OnSeekListener {
    void onSeekTo(int progress);
}

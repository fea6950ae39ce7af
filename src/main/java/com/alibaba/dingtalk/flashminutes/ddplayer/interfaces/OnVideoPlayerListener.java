package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces;

/** Listens to a video player of the minutes. */
public interface OnVideoPlayerListener {
    /** The states a player goes through. */
    enum VideoPlayState {
        Init,
        Loading,
        Playing,
        Paused,
        Completed,
        NetworkError
    }
}

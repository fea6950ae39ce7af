package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces;

import unnamed.VideoProgress;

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

    void onProgressChange(VideoProgress progress);

    void onVideoPlayClick();

    void onVideoPlayFullscreenChanged(boolean fullscreen);

    void onVideoPlaySpeedRateChanged(IVideoPlayerController.SpeedRate speedRate);

    void onVideoPlayStateChange(VideoPlayState videoPlayState);
}

package com.alibaba.dingtalk.flashminutes.engine;

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController;
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener;

import unnamed.VideoProgress;

/** One video of a minutes record, as its player sees it. */
public interface IFlashMinutesVideo {
    OnVideoPlayerListener.VideoPlayState getVideoState();

    /** Where playback stands, or null before it starts. */
    VideoProgress getProgress();

    void seekTo(int positionMs);

    void pause();

    void addVideoPlayListener(OnVideoPlayerListener listener);

    void removeVideoPlayListener(OnVideoPlayerListener listener);

    void setPlaySpeedRate(IVideoPlayerController.SpeedRate speedRate);

    /** The speed the video plays at, or null before one is set. */
    IVideoPlayerController.SpeedRate getSpeedRate();

    /** The video's size in bytes, or null when not known. */
    Long getSize();

    /** What the video is: its length. */
    unnamed.VideoMeta getMeta();

    void setFullScreen(boolean fullScreen);

    /** The video's length in milliseconds, or null before it is known. */
    Integer getDuration();

    /** The address its player opens. */
    String getUrl();

    /** The player tells the video where playback stands. */
    void onProgressChange(VideoProgress progress);

    /** The player tells the video the speed it now plays at. */
    void onVideoPlaySpeedRateChanged(IVideoPlayerController.SpeedRate speedRate);

    /** Asks the player that shows the video to play it. */
    void start();

    /** Whether the video plays in full screen now. */
    boolean isFullscreen();

    /** The player went to or left full screen; the video keeps it and tells its listeners. */
    default void onVideoPlayFullscreenChanged(boolean fullscreen) {
        setFullScreen(fullscreen);
    }
}

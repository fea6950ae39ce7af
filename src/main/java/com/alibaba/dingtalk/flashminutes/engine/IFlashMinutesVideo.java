package com.alibaba.dingtalk.flashminutes.engine;

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener;

/** One video of a minutes record, as its player sees it. */
public interface IFlashMinutesVideo {
    OnVideoPlayerListener.VideoPlayState getVideoState();
}

package com.alibaba.android.dingtalk.live.video;

import unnamed.ComponentManager;
import unnamed.PlayManager;

/** The activity of a video page, as its fragments see it: its components, its player and its video. */
public interface IVideoHost {
    ComponentManager getComponentManager();

    /** Null until the page's player is created. */
    PlayManager getPlayManager();

    VideoInfo getVideoInfo();
}

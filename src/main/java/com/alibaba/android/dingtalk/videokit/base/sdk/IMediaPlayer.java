package com.alibaba.android.dingtalk.videokit.base.sdk;

/** The media player that a video kit drives; its callbacks name it. */
public interface IMediaPlayer {
}

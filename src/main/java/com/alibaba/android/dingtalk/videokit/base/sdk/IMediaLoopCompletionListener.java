package com.alibaba.android.dingtalk.videokit.base.sdk;

/** Hears each completed round of a looping video kit. */
public interface IMediaLoopCompletionListener {
    void onLoopCompletion();
}

package com.alibaba.android.dingtalk.videokit.base.sdk;

/** The control bar of a video kit, made by VideoKitInterface.createPlayerController. */
public abstract class BasePlayerController {
}

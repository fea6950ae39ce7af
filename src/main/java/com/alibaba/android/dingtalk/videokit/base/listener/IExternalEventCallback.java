package com.alibaba.android.dingtalk.videokit.base.listener;

/** Hears the outside events (calls, headset, audio focus) that concern a player. */
public interface IExternalEventCallback {
}

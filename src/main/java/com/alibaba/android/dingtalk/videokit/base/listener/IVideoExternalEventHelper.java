package com.alibaba.android.dingtalk.videokit.base.listener;

/** Watches the outside events for an IExternalEventCallback. */
public interface IVideoExternalEventHelper {
}

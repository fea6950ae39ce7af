package com.alibaba.android.dingtalkbase.notification;

/** The app's notification channels. */
public enum DtChannel {
    Message,
    Mute
}

package com.alibaba.android.dingtalkbase.notification;

/** The app's notification channels, by their kind (the channels are NotificationChannelHelper's). */
public final class NotificationChannelManager {
    private NotificationChannelManager() {
    }

    public static NotificationChannelHelper getInstance() {
        return NotificationChannelHelper.getInstance();
    }
}

package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.app.Notification;

/** Makes the notification shown while the screen is cast. */
public interface NotificationFactory {
    Notification createScreenCastNotification();
}

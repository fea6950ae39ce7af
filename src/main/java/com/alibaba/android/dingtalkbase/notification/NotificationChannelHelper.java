package com.alibaba.android.dingtalkbase.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import unnamed.AppContextHolder;

/**
 * Makes the app's notification channels on first use and gives their ids: Message rings,
 * Mute is silent. Below Android 8 there are no channels and the id is null.
 */
public final class NotificationChannelHelper {
    private static final NotificationChannelHelper INSTANCE = new NotificationChannelHelper();

    private NotificationChannelHelper() {
    }

    public static NotificationChannelHelper getInstance() {
        return INSTANCE;
    }

    public String getChannelId(DtChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        String id = "dt_channel_" + channel.name().toLowerCase();
        NotificationManager manager = (NotificationManager) AppContextHolder.getInstance().getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(id) == null) {
            int importance = channel == DtChannel.Mute ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT;
            manager.createNotificationChannel(new NotificationChannel(id, channel.name(), importance));
        }
        return id;
    }
}

package com.alibaba.android.teleconf.panel;

import android.app.Notification;
import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.NotificationHelper;

/** The notification shown while the user's screen is cast to a meeting: the app's screen cast notification. */
public class ScreencastProvider implements IScreencastProvider {
    @Override
    public Notification buildScreenCastingNotification(Context context, IConfSession session) {
        return NotificationHelper.createNotification(context);
    }
}

package com.alibaba.android.teleconf.panel;

import android.app.Notification;
import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** Makes the notification shown while the user's screen is cast to a meeting. */
public interface IScreencastProvider {
    Notification buildScreenCastingNotification(Context context, IConfSession session);
}

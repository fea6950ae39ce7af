/*
 * Keeps the notification switch as the boolean "enabled" in private preferences, written through
 * one eagerly built instance.
 */
package com.alibaba.alimei.mail.activity;

import android.content.Context;

import unnamed.AppContextHolder;

/** Whether new-mail notifications are on, kept in the preferences "cmail_notification". */
public final class MailNotificationManager {
    private static final MailNotificationManager INSTANCE = new MailNotificationManager();

    private MailNotificationManager() {
    }

    public static MailNotificationManager getInstance() {
        return INSTANCE;
    }

    /**
     * apply writes the change to disk in the background, so the call returns before the write is
     * done.
     */
    public void setNotificationEnabled(boolean enabled) {
        AppContextHolder.getInstance().getContext().getSharedPreferences("cmail_notification", Context.MODE_PRIVATE)
                .edit().putBoolean("enabled", enabled).apply();
    }
}

package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.app.Activity;

import unnamed.MenuAdsInfo;

/** A row that an open-platform extension adds to a settings page. */
public interface EpSettingMenu {
    /** What the page hands the row: a way to redraw its unread badge, and the page. */
    interface SettingContext {
        void refreshUnread();

        Activity getActivity();
    }

    String getTitle();

    boolean isVisible();

    void setSettingContext(SettingContext context);

    /** The row's unread badge. */
    MenuAdsInfo getAdsInfo();
}

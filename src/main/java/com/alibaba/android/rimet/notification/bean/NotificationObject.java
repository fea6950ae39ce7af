package com.alibaba.android.rimet.notification.bean;

/**
 * A local notification: its id and the type of handler that shows it.
 */
public class NotificationObject {
    public String uuid;
    public int displayType;
}

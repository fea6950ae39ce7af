package com.alibaba.android.rimet.notification.localpush.impl;

import com.alibaba.android.rimet.notification.bean.NotificationObject;

/**
 * Shows, updates and cancels the local notifications of one kind.
 */
public interface ILocalPush {
    void accept(NotificationObject notification);

    void cancel(NotificationObject notification);

    void update(NotificationObject notification);

    void clear();
}

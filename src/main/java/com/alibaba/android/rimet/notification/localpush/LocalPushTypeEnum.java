package com.alibaba.android.rimet.notification.localpush;

/**
 * The kinds of local push; a NotificationObject's displayType names one by its pushType.
 */
public enum LocalPushTypeEnum {
    COMMON(0),
    BANNER(1);

    public final int pushType;

    LocalPushTypeEnum(int pushType) {
        this.pushType = pushType;
    }
}

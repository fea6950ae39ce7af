package com.alibaba.android.ding.base.interfaces;

import unnamed.ConfigHelper;

/** The Ding module's entry for other modules. */
public class DingInterface {
    private static final DingInterface INSTANCE = new DingInterface();

    public static DingInterface getInstance() {
        return INSTANCE;
    }

    /** Whether the long (repeating) Ding reminder is offered. */
    public boolean isLongDingEnabled() {
        return ConfigHelper.isLongDingEnabled();
    }
}

package com.alibaba.android.mozisdk.conf.service.lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** When a meeting makes the service: when the meeting starts (PRE) or on first use (WHEN_USE). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceLoadRestrict {
    LoadScope value();

    enum LoadScope {
        PRE,
        WHEN_USE
    }
}

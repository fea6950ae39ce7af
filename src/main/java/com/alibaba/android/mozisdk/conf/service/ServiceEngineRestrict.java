package com.alibaba.android.mozisdk.conf.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The media engines whose meetings have the service. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceEngineRestrict {
    Scope value();

    enum Scope {
        ALL,
        MCS
    }
}

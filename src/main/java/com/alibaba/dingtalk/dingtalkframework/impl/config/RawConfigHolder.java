package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

/** A module implementation that holds the raw configuration the registry gives it. */
public interface RawConfigHolder {
    RawConfig getRawConfig();

    void setRawConfig(RawConfig rawConfig);
}

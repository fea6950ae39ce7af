package com.alibaba.android.dingtalkim.impls;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

/** The registry's form of IMInterfaceImpl: it also holds the raw configuration that the registry gives it. */
public class IMInterfaceImpl$$Impl extends IMInterfaceImpl implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}

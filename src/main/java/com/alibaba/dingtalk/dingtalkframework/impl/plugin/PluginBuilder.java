package com.alibaba.dingtalk.dingtalkframework.impl.plugin;

/** Creates a new instance of a registered plugin on each call. */
public interface PluginBuilder<T> {
    T build();
}

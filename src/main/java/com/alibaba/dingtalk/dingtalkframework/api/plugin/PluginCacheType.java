package com.alibaba.dingtalk.dingtalkframework.api.plugin;

/** Whether the registry keeps the plugin it built for the next caller. */
public enum PluginCacheType {
    NO_CACHE,
    CACHE
}

package com.alibaba.dingtalk.gaea.config;

/** Hears that a remote config value changed. */
public interface ConfigChangeListener {
    void onChanged(String configDomain, String configName, String groupName);
}

package com.alibaba.dingtalk.startup.ab;

/** A source of feature switches, by module and key. */
public interface ISwitch {
    boolean isFeatureOpen(String module, String key);

    boolean isFeatureOpen(String module, String key, boolean defaultValue);
}

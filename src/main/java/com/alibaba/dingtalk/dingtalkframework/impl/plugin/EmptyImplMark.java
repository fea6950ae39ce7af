package com.alibaba.dingtalk.dingtalkframework.impl.plugin;

/**
 * Marks a plugin that stands in where no real one is configured.
 */
public interface EmptyImplMark {
    boolean isEmpty();
}

package com.alibaba.dingtalk.dingtalkframework.api.config;

/** The raw configuration that the registry hands to a module implementation. */
public class RawConfig {
}

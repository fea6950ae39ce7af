package com.alibaba.dingtalk.holmesinterface;

/**
 * The level of a diagnostic log record.
 */
public enum HolmesLevel {
    DEBUG, INFO, WARN, ERROR
}

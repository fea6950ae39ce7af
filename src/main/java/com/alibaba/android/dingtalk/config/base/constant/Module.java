package com.alibaba.android.dingtalk.config.base.constant;

/** The app's modules, by which logs and configuration are grouped. */
public enum Module {
    DOC
}

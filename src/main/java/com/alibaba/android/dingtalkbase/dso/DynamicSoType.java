package com.alibaba.android.dingtalkbase.dso;

/** Whether a downloadable native library can be used on this device. */
public enum DynamicSoType {
    AVAILABLE, IGNORE, UNAVAILABLE
}

package com.alibaba.android.dingtalk.videokit.base.model;

/** The business that a video kit plays for. */
public enum SubBusinessTypeKey {
}

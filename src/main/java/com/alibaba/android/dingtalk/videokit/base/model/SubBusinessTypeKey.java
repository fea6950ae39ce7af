package com.alibaba.android.dingtalk.videokit.base.model;

/** The business that a video kit plays for; its name is the kit's biz type. */
public enum SubBusinessTypeKey {
    dingtalk_live,
    dingtalk_liveReplay
}

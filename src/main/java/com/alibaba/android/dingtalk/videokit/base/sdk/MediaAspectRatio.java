package com.alibaba.android.dingtalk.videokit.base.sdk;

/** How a video kit fits the picture into its view. */
public enum MediaAspectRatio {
    DW_CENTER_CROP,
    DW_FIT_CENTER,
}

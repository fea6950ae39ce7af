package com.alibaba.android.dingtalkim.video;

/** Where a video is opened from: a forward preview gets only the save-to-phone menu. */
public enum VideoPlayerBizTypeEnum {
    CHAT,
    FORWARD_PREVIEW
}

package com.alibaba.android.dingtalkim.space;

/** The kind of file preview page that a chat's file opens in: a forwarded video opens in the safe preview. */
public enum SpaceFileBizTypeEnum {
    FORWARD_VIDEO_PREVIEW
}

package com.alibaba.android.dingtalkim.base.model;

/** How a message's media is downloaded: compressed, or the original. */
public class MediaDownloadParam {
    public boolean needCompress;
}

package com.alibaba.android.dingtalkim.base.model;

/** How a message's media (the message mid) is downloaded: compressed, or the original. */
public class MediaDownloadParam {
    public long mid;
    public boolean needCompress;
}

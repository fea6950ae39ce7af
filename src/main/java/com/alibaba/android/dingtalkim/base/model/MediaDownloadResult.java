package com.alibaba.android.dingtalkim.base.model;

/** A downloaded media file: the message, where it was loaded from (url), where it was saved (filePath) and its kind. */
public class MediaDownloadResult {
    public long mid;
    public String url;
    public String filePath;
    public FileType fileType;
}

package com.alibaba.dingtalk.fileservice.tasks;

/** Signed download addresses of a file (the CDN's and the object store's) and when they expire. */
public class CdnDownloadInfo {
    public String cdnPresignedUrl;
    public String ossPresignedUrl;
    public long expireTimeMillis;
}

package com.alibaba.dingtalk.fileservice.tasks;

/** Hands a transfer fresh signed addresses when the ones it has expired; blocks while it asks. */
public interface CdnDownloadInfoProvider {
    CdnDownloadInfo getCdnDownloadInfoSync();
}

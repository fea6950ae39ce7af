package com.alibaba.dingtalk.fileservice.models;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfo;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfoProvider;
import com.alibaba.dingtalk.fileservice.tasks.OssCredential;
import com.alibaba.dingtalk.fileservice.tasks.OssCredentialProvider;

/**
 * What a file transfer needs: the file, the protocol (0 https, 1 long link, 2 object store,
 * 3 CDN) and the one to fall back to, and the protocol's addresses and keys.
 */
public class DownloadParams {
    public int protocolType;
    public int secondaryProtocolType;
    public DentryModel dentryModel;
    public String storeId;
    public String bucket;
    public String endPoint;
    public OssCredential ossCredential;
    public OssCredentialProvider ossCredentialProvider;
    public CdnDownloadInfo cdnDownloadInfo;
    public CdnDownloadInfoProvider cdnDownloadInfoProvider;
    public String accountName;
    public String queueName;
}

package com.alibaba.dingtalk.cspace.idl.model;

import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;

/**
 * How a file is to be downloaded: "HttpToCdnPresignedUrl" with signed addresses, "HttpToOssWithAk"
 * with an object-store key, or anything else for the caller's fallback protocol.
 */
public class DownloadInfoResultModel {
    /** Signed addresses and how many seconds they hold. */
    public static class CdnPresignedUrlModel {
        public String cdnPresignedUrl;
        public String ossPresignedUrl;
        public Integer presignedUrlExpiration;
    }

    public String downloadProtocol;
    public CdnPresignedUrlModel cdnPresignedUrlModel;
    public OssInfoModel ossInfo;
    public String storeId;
}

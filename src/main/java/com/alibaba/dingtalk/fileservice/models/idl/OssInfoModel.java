package com.alibaba.dingtalk.fileservice.models.idl;

/** The server's answer with an object-store key and the bucket that the file is in. */
public class OssInfoModel {
    public String accessKeyId;
    public String accessKeySecret;
    public String accessToken;
    public long accessTokenExpiration;
    public String bucket;
    public String endPoint;
}

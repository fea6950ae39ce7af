package com.alibaba.dingtalk.fileservice.tasks;

/** A temporary key of the object store: its id, secret, token and when the token expires. */
public class OssCredential {
    public String accessKeyId;
    public String accessKeySecret;
    public String accessToken;
    public long accessTokenExpiration;
}

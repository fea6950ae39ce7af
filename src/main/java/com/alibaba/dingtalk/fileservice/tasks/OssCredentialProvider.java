package com.alibaba.dingtalk.fileservice.tasks;

/** Hands a transfer a fresh object-store key when the one it has expired; blocks while it asks. */
public interface OssCredentialProvider {
    OssCredential getOssCredentialSync();
}

package com.alibaba.dingtalk.cspacebase;

/** Hears how a cloud-space file's download goes: its local path, an error, or the progress. */
public interface SpaceDownloadListener {
    void onSuccess(String path);

    void onError(String code, String reason);

    void onProgress(int cloudType, long totalSize, long loadSize);
}

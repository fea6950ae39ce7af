// Stand-in for the IM SDK's upload (outside code): the answer of a file upload.
package com.alibaba.wukong.upload;

public interface UploadListener<T> {
    void onProgress(long current, long total, int progress);

    void onSuccess(T result);

    void onException(int code, String reason);
}

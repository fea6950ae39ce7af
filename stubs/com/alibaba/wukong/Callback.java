// Stand-in for the IM SDK (outside code): the answer of an asynchronous SDK call.
package com.alibaba.wukong;

public interface Callback<T> {
    void onSuccess(T result);

    void onException(String code, String reason);

    void onProgress(T data, int progress);
}

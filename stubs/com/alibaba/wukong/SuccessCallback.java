// Stand-in for the IM SDK (outside code): a Callback that only wants the result.
package com.alibaba.wukong;

public abstract class SuccessCallback<T> implements Callback<T> {
    @Override
    public void onException(String code, String reason) {
    }

    @Override
    public void onProgress(T data, int progress) {
    }
}

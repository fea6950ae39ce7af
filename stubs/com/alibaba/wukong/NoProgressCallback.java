// Stand-in for the IM SDK (outside code): a Callback that reports no progress.
package com.alibaba.wukong;

public abstract class NoProgressCallback<T> implements Callback<T> {
    @Override
    public void onProgress(T data, int progress) {
    }
}

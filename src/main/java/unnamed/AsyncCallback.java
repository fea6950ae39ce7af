package unnamed;

import com.alibaba.wukong.Callback;

/** An asynchronous answer that reports no progress. */
public abstract class AsyncCallback<T> implements Callback<T> {
    @Override
    public void onProgress(T data, int progress) {
    }
}

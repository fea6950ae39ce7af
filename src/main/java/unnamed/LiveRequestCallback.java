package unnamed;

import com.alibaba.wukong.Callback;

/** A live request's answer: its result or its error; progress is not reported. */
public abstract class LiveRequestCallback<T> implements Callback<T> {
    @Override
    public void onProgress(T data, int progress) {
    }
}

/*
 * Caches one value of type T that comes from an optional AsyncLoad. The first load call runs the
 * loader, stores the result and marks it loaded; later calls answer from the cache. Calling
 * setLoaded(false) makes the next load run the loader again.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.popup.AsyncLoad;

public class AsyncDataLoader<T> {

    public T data;
    public boolean loaded;

    public AsyncLoad<T> loader;

    /**
     * A null listener returns at once, so nothing is fetched. Calls made while a fetch is in
     * flight also run the loader, because loaded is set only when data arrives.
     */
    public void load(final ApiEventListener<T> listener) {
        if (listener == null) {
            return;
        }
        // 已加载或没有加载器时直接返回当前数据
        if (loaded || loader == null) {
            listener.onDataReceived(data);
            return;
        }
        // 使用loader加载
        loader.load(new ApiEventListener<T>() {
            @Override
            public void onDataReceived(T data) {
                // Set before the listener is told, so a load call made inside the listener is
                // answered from the cache.
                loaded = true;
                AsyncDataLoader.this.data = data;
                listener.onDataReceived(data);
            }

            @Override
            public void onException(String errorCode, String reason) {
                // A failure keeps any earlier data but clears loaded, so the next load call
                // retries the loader.
                loaded = false;
                listener.onException(errorCode, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {
                listener.onProgress(data, progress);
            }
        });
    }

    public T getData() {
        return data;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setData(T data) {
        this.data = data;
    }

}

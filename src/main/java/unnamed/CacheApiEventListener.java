package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** An API answer that may come first from the cache (onCacheReceived), then from the server. */
public interface CacheApiEventListener<T> extends ApiEventListener<T> {
    void onCacheReceived(T data);
}

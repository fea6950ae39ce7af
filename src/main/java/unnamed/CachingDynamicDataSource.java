/*
 * Keeps an in-memory LRU cache of up to 128 CardDynamicData2 entries, keyed by unique key, in
 * front of a delegate IDynamicDataSource. Writes go to the delegate first, and the same items are
 * stored in or merged into the cache only when the delegate reports a positive count. Reads check
 * the cache and fall back to the delegate, caching any hit. Deletion can clear just the cache or
 * both layers.
 */
package unnamed;

import androidx.collection.LruCache;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.IDynamicDataSource;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 内存会存储最大128个卡片的数据
 */
public class CachingDynamicDataSource implements IDynamicDataSource {
    /**
     * Read at the start of each overridden method; when AndroidInstantRuntime reports support for
     * that method's id, the call and its result are handed to this object instead of running the
     * body below.
     */
    private static transient IpChange $ipChange;
    /**
     * 真正处理逻辑的委托类
     */
    public final IDynamicDataSource delegate;
    /**
     * 内存数据
     */
    public final LruCache<String, CardDynamicData2> memoryCache = new LruCache<>(128);

    /**
     * A null delegate is accepted; merge and update calls then return 0 without touching the
     * cache, and queries see only the cache.
     */
    public CachingDynamicDataSource(IDynamicDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long bulkMergeCardDynamicData(Collection<CardDynamicData2> items) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2136083921")) {
            return (Long) change.ipc$dispatch("2136083921", new Object[]{this, items});
        }
        long result = 0;
        // An empty batch, as judged by CollectionUtils4.isEmpty, or a missing delegate returns 0
        // before anything is written.
        if (CollectionUtils4.isEmpty(items) || delegate == null) {
            return result;
        }
        result = delegate.bulkMergeCardDynamicData(items);
        // The cache is changed only after the delegate reports a positive count, so a write the
        // delegate rejects never reaches memory. Example: if key "a" is not cached and "b" is, "a"
        // is stored as given, while the cached "b" and the new item go to CardDynamicData2.merge
        // and the cache slot keeps the cached object.
        if (result > 0) {
            for (CardDynamicData2 item : items) {
                if (item == null) {
                    continue;
                }

                CardDynamicData2 cacheItem = memoryCache.get(item.getUniqueKey());
                if (cacheItem == null) {
                    memoryCache.put(item.getUniqueKey(), item);
                } else {
                    CardDynamicData2.merge(cacheItem, item);
                }
            }
        }

        return result;
    }

    @Override
    public long deleteAll(boolean clearOnlyInMemory) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-521867469")) {
            return (Long) change.ipc$dispatch("-521867469", new Object[]{this, clearOnlyInMemory});
        }
        long result = 0;
        // With clearOnlyInMemory true the delegate is skipped and only the cache is emptied.
        if (!clearOnlyInMemory && (delegate != null)) {
            result = delegate.deleteAll(false);
            Logger.d("DynamicDataSourceImpl", "deleteAll(boolean) clear db data, size:", String.valueOf(result));
        }
        // The method returns the number of cached entries being cleared; the delegate's count from
        // above only appears in the log.
        result = memoryCache.size();
        memoryCache.evictAll();
        Logger.d("DynamicDataSourceImpl", "deleteAll(boolean) clear memory data, size:", String.valueOf(result));

        return result;
    }

    @Override
    public long mergeCardDynamicData(CardDynamicData2 cardDynamicData2) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "970732671")) {
            return (Long) change.ipc$dispatch("970732671", new Object[]{this, cardDynamicData2});
        }
        long result = 0;
        if (cardDynamicData2 == null || delegate == null) {
            return result;
        }

        result = delegate.mergeCardDynamicData(cardDynamicData2);
        if (result > 0) {
            CardDynamicData2 cacheItem = memoryCache.get(cardDynamicData2.getUniqueKey());
            if (cacheItem == null) {
                memoryCache.put(cardDynamicData2.getUniqueKey(), cardDynamicData2);
            } else {
                CardDynamicData2.merge(cacheItem, cardDynamicData2);
            }
        }

        return result;
    }

    @Override
    public CardDynamicData2 queryByUniqueKey(String uniqueKey) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-838909335")) {
            return (CardDynamicData2) change.ipc$dispatch("-838909335", new Object[]{this, uniqueKey});
        }
        // Cache first; on a miss the delegate is asked, and a non-null result is put under the
        // requested key so the next lookup is served from memory.
        CardDynamicData2 result = queryMemoryByUniqueKey(uniqueKey);
        if (result == null && (delegate != null)) {
            result = delegate.queryByUniqueKey(uniqueKey);
            if (result != null) {
                memoryCache.put(uniqueKey, result);
            }
        }

        return result;
    }

    @Override
    public long update(Collection<CardDynamicData2> items) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-263799685")) {
            return (Long) change.ipc$dispatch("-263799685", new Object[]{this, items});
        }
        if (CollectionUtils4.isEmpty(items) || delegate == null) {
            return 0;
        }
        long result = delegate.update(items);
        if (result > 0) {
            // The loop runs over a copy of items taken after the delegate write.
            Collection<CardDynamicData2> copyCollection = new ArrayList<>(items);
            for (CardDynamicData2 item : copyCollection) {
                if (item == null) {
                    continue;
                }

                CardDynamicData2 cacheItem = memoryCache.get(item.getUniqueKey());
                if (cacheItem == null) {
                    memoryCache.put(item.getUniqueKey(), item);
                } else {
                    CardDynamicData2.merge(cacheItem, item);
                }
            }
        }

        return result;
    }

    @Override
    public CardDynamicData2 queryMemoryByUniqueKey(String uniqueKey) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2036614808")) {
            return (CardDynamicData2) change.ipc$dispatch("-2036614808", new Object[]{this, uniqueKey});
        }
        // A hit also marks the entry as most recently used; a null key throws, because LruCache
        // does not accept null keys.
        return memoryCache.get(uniqueKey);
    }
}

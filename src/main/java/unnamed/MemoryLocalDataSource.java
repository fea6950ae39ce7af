/*
 * Wraps another ILocalDataSource with a 128-entry LRU cache keyed by each item's getId(), so reads
 * are served from memory where possible and writes go to the wrapped store first. The merge,
 * update, version-update and delete methods change the cache only after the wrapped call reports a
 * positive count, so a result of 0 leaves memory as it was. On a write, a cache miss is filled
 * with the incoming object, while a hit is reconciled through the update strategy. Queries copy
 * whatever the store returns into the cache. setUpdateStrategy shares one strategy between this
 * layer and the wrapped store.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.Matchable;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.ILocalDataSource;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 内存二级缓存。所有的对缓存的操作放到该类中
 *
 * @param <T> 需要操作的实例
 */
public class MemoryLocalDataSource<T extends Matchable> implements ILocalDataSource<T> {

    /**
     * Holds at most 128 entries and drops the least recently used when full, so a miss here does
     * not mean the item is absent from the wrapped store.
     */
    public final LruCache<Long, T> memoryCache;

    /**
     * Wrapped store that every write and query goes through; most methods return 0 or an empty
     * result when it is null.
     */
    public final ILocalDataSource<T> dataSource;

    /**
     * Reconciles an incoming item with the one already cached; when it is null, a cached entry is
     * left unchanged by merges and updates.
     */
    public IDataStrategy<T> updateStrategy;

    public MemoryLocalDataSource(ILocalDataSource<T> dataSource) {
        // The capacity of 128 is fixed and cannot be set by callers.
        this.dataSource = dataSource;        memoryCache = new LruCache<>(128);
    }

    /* -------------------------- update or merge -------------------------- */

    @Override
    public long merge(T data) {
        // Both the item and the store must be non-null; otherwise 0 is returned and neither store
        // is touched.
        if (data != null && dataSource != null) {
            long result = dataSource.merge(data);
            // Only a positive merge count reaches the cache, so a rejected merge cannot leave a
            // copy in memory that the store lacks.
            if (result > 0) {
                T old = memoryCache.get(data.getId());
                if (old == null) {
                    memoryCache.put(data.getId(), data);
                } else if (updateStrategy != null) {
                    // On a hit, the cached and incoming objects are handed to the strategy and the
                    // incoming object is not stored in place of the cached one.
                    updateStrategy.update(old, data);
                }
            }
            return result;
        }

        return 0;
    }

    @Override
    public long bulkMerge(Collection<T> dataset) {
        // A null or empty collection returns 0 without calling the store.
        if (CollectionUtils4.isEmpty(dataset) || dataSource == null) {
            return 0;
        }

        long result = dataSource.bulkMerge(dataset);
        if (result > 0) {
            // Every non-null item is reconciled, even when the store reports fewer rows than
            // items; a result of 1 for 3 items still caches or reconciles all 3.
            for (T data : dataset) {
                if (data == null) {
                    continue;
                }
                T old = memoryCache.get(data.getId());
                if (old == null) {
                    memoryCache.put(data.getId(), data);
                } else if (updateStrategy != null) {
                    updateStrategy.update(old, data);
                }
            }
        }
        return result;
    }

    @Override
    public long update(Collection<T> dataset) {
        if (CollectionUtils4.isEmpty(dataset) || dataSource == null) {
            return 0;
        }

        long result = dataSource.update(dataset);
        if (result > 0) {
            List<T> updateList = new ArrayList<>(dataset);
            for (T data : updateList) {
                if (data == null) {
                    continue;
                }
                T old = memoryCache.get(data.getId());
                if (old == null) {
                    memoryCache.put(data.getId(), data);
                } else if (updateStrategy != null) {
                    updateStrategy.update(old, data);
                }
            }
        }

        return result;
    }

    @Override
    public long updateVersions(Collection<T> datas) {
        if (CollectionUtils4.isEmpty(datas) || dataSource == null) {
            return 0;
        }

        // Only items that are newer than the cached copy, or not cached at all, reach the store.
        // With a cached version of 5, an incoming version 5 is dropped and version 6 is kept.
        Collection<T> realUpdate = filterUpdatable(datas);
        // If nothing is newer, the call returns 0 without reaching the store.
        if (CollectionUtils5.isEmpty(realUpdate)) {
            return 0;
        }

        long updated = dataSource.updateVersions(realUpdate);
        if (updated > 0) {
            List<T> updatedList = new ArrayList<>(realUpdate);
            for (T data : updatedList) {
                if (data == null) {
                    continue;
                }
                long cid = data.getId();
                // Each item is read back from the store instead of caching the incoming object, so
                // memory holds what the store kept; a null read-back evicts the stale entry.
                T newData = dataSource.queryByUniqueId(cid);
                if (newData != null) {
                    memoryCache.put(cid, newData);
                } else {
                    memoryCache.remove(cid);
                }
            }
        }
        return updated;
    }

    /**
     * 过滤出比内存中版本更新的数据
     */
    public final Collection<T> filterUpdatable(Collection<T> datas) {
        // datas must be non-null, since it is iterated directly; updateVersions checks that first.
        Collection<T> realUpdate = new ArrayList<>();
        DDStringBuilder logBuilder = DDStringBuilderProxy.getDDStringBuilder();
        logBuilder.append("realUpdate ");
        for (T data : datas) {
            if (data == null) {
                continue;
            }
            // The comparison uses memory only, so an item evicted by the LRU counts as uncached
            // and is always kept.
            T card = queryMemoryByUniqueId(data.getId());
            if (card == null || card.getVersion() < data.getVersion()) {
                realUpdate.add(data);
            } else {
                // Skipped items are collected into a single debug line for the whole call, showing
                // both versions.
                logBuilder
                        .append("[id:").append(data.getId())
                        .append(", server version:").append(data.getVersion())
                        .append(", local version:").append(card.getVersion())
                        .append("]");
            }
        }
        Logger.d("MemoryDataSourceImpl", logBuilder.toString());
        return realUpdate;
    }

    /* -------------------------- delete -------------------------- */

    @Override
    public long delete(Map<String, String> shortcutParam) {
        // After a positive delete, evictMatching removes cached items with the same parameter map,
        // which relies on each item's match() agreeing with the store's own selection.
        if (shortcutParam != null && dataSource != null) {
            long result = dataSource.delete(shortcutParam);
            if (result > 0) {
                evictMatching(shortcutParam);
            }
            return result;
        }
        return 0;
    }

    @Override
    public long delete(Collection<Map<String, String>> shortcutParamList) {
        if (shortcutParamList != null && dataSource != null) {
            long result = dataSource.delete(shortcutParamList);
            if (result > 0) {
                // Null maps in the list are skipped rather than failing the whole eviction.
                for (Map<String, String> shortcutParam : shortcutParamList) {
                    if (shortcutParam == null) {
                        continue;
                    }
                    evictMatching(shortcutParam);
                }
            }
            return result;
        }
        return 0;
    }

    @Override
    public long deleteAll(boolean memoryOnly) {
        // With memoryOnly set, the store is left untouched; the cache is cleared in both cases.
        if (!memoryOnly) {
            if (dataSource != null) {
                long count = dataSource.deleteAll(false);
                Logger.d(
                        "MemoryDataSourceImpl",
                        "deleteAll(boolean) clear db data, size:",
                        String.valueOf(count)
                );
            }
        }

        // Size is read before clearing, so the return value counts cached entries, not store rows:
        // with 3 cached and 50 rows deleted, 3 is returned.
        int size = memoryCache.size();
        memoryCache.evictAll();
        Logger.d(
                "MemoryDataSourceImpl",
                "deleteAll(boolean) clear memory data, size:",
                String.valueOf(size)
        );
        return size;
    }

    @Override
    public int deleteByUniqueId(long uniqueId) {
        if (dataSource == null) {
            return 0;
        }

        int deleted = dataSource.deleteByUniqueId(uniqueId);
        if (deleted > 0) {
            // The cache entry is removed only when the store reports a deletion.
            memoryCache.remove(uniqueId);
        }
        return deleted;
    }

    public final void evictMatching(@NonNull Map<String, String> targets) {
        if (memoryCache.size() == 0) {
            return;
        }

        // Iterating over snapshot(), a copy, lets entries be removed from the cache inside the
        // loop.
        for (T value : memoryCache.snapshot().values()) {
            if (value == null) {
                continue;
            }
            if (!value.match(targets)) {
                continue;
            }
            memoryCache.remove(value.getId());
        }
    }

    /* -------------------------- query -------------------------- */

    @Override
    public T queryMemoryByUniqueId(long cardId) {
        // A hit also marks the entry as most recently used, which keeps it from LRU eviction.
        T result = memoryCache.get(cardId);
        Logger.d(
                "MemoryDataSourceImpl",
                " get card ",
                String.valueOf(cardId),
                " from memory, data ",
                result == null ? "null" : result.toString()
        );
        return result;
    }

    @Override
    public T queryByUniqueId(long cardId) {
        // Memory is tried first, then the store. A store hit is cached, but a miss is not, so
        // repeated lookups of an absent id reach the store each time.
        T result = queryMemoryByUniqueId(cardId);
        if (result == null && dataSource != null) {
            result = dataSource.queryByUniqueId(cardId);
            if (result != null) {
                memoryCache.put(cardId, result);
            }
            Logger.d(
                    "MemoryDataSourceImpl",
                    "get data from db:",
                    String.valueOf(cardId),
                    ", data is exist? ",
                    String.valueOf(result != null)
            );
        } else {
            Logger.d(
                    "MemoryDataSourceImpl",
                    "get data from memory:",
                    String.valueOf(cardId)
            );
        }
        return result;
    }

    @Override
    public Collection<T> query(String key, String... values) {
        if (TextUtils.isEmpty(key) || values == null) {
            return Collections.emptyList();
        }

        List<T> result = new ArrayList<>();
        List<String> dbValues = new ArrayList<>();

        // Only the "cardInstanceId" key is served from memory. Values whose parsed id is not
        // positive are dropped and go to neither the cache nor the store.
        if (TextUtils.equals(key, "cardInstanceId")) {
            // 先从内存取，未命中的再查库
            for (String value : values) {
                long cardId = NumberParser.toLong(value);
                if (cardId > 0) {
                    T data = queryMemoryByUniqueId(cardId);
                    if (data == null) {
                        dbValues.add(value);
                    } else {
                        result.add(data);
                    }
                }
            }
        } else {
            Collections.addAll(dbValues, values);
        }

        if (dataSource != null) {
            // The store is called even when every value was a memory hit, then with an empty
            // array; results list memory hits first, then store rows.
            Collection<T> collection = dataSource.query(key, dbValues.toArray(new String[0]));
            loadToMemory(collection);
            result.addAll(collection);
            return result;
        }
        return Collections.emptyList();
    }

    @Override
    public Collection<T> query(Map<String, String> shortcutParam) {
        if (shortcutParam == null) {
            Logger.d("MemoryDataSourceImpl", "query(ShortcutParam) param is null");
            return Collections.emptyList();
        }

        if (dataSource == null) {
            return Collections.emptyList();
        }

        Collection<T> collection = dataSource.query(shortcutParam);
        loadToMemory(collection);
        return collection;
    }

    /**
     * 加载所有数据，并重建内存缓存。
     */
    @Deprecated
    @Override
    public Collection<T> queryAll() {
        if (dataSource == null) {
            return Collections.emptyList();
        }
        Collection<T> result = dataSource.queryAll();
        // A non-null result clears the cache and rebuilds it. With 200 records and room for 128,
        // only the last 128 put remain cached.
        if (result != null) {
            memoryCache.evictAll();
            for (T data : result) {
                if (data == null) {
                    continue;
                }
                memoryCache.put(data.getId(), data);
            }
        }
        return result;
    }

    public final void loadToMemory(Collection<T> collection) {
        if (collection != null) {
            for (T data : collection) {
                if (data == null) {
                    continue;
                }
                long cid = data.getId();
                T old = memoryCache.get(cid);
                if (old == null) {
                    Logger.d(
                            "MemoryDataSourceImpl",
                            "load db data to memory: ",
                            String.valueOf(data.getId())
                    );
                }
                // Store copies overwrite cached entries outright, without the update strategy,
                // unlike merge; only new entries are logged.
                memoryCache.put(cid, data);
            }
        }
    }

    @Override
    public long max(String field) {
        // max, getRecordAmount and hasRecord pass straight through to the store and neither read
        // nor fill the cache.
        if (dataSource != null) {
            return dataSource.max(field);
        }
        return 0;
    }

    @Override
    public int getRecordAmount() {
        if (dataSource != null) {
            return dataSource.getRecordAmount();
        }
        return 0;
    }

    @Override
    public Map<String, Boolean> hasRecord(String field, String... values) {
        if (dataSource == null) {
            return Collections.emptyMap();
        }

        return dataSource.hasRecord(field, values);
    }

    @Override
    public long updateByUniqueId(long cardId, Map<String, String> updateParams) {
        if (updateParams == null || dataSource == null) {
            return 0;
        }

        long result = dataSource.updateByUniqueId(cardId, updateParams);
        if (result > 0) {
            // The item is read back after the update because updateParams carry only changed
            // fields; if the read returns null, any cached entry is left unchanged.
            T data = dataSource.queryByUniqueId(cardId);
            if (data != null) {
                memoryCache.put(cardId, data);
            } else {
                Logger.d(
                        "MemoryDataSourceImpl",
                        "updateByUniqueId(long, Map), get db data is null, id:",
                        String.valueOf(cardId)
                );
            }
        }
        return result;
    }

    @Override
    public void setUpdateStrategy(IDataStrategy<T> strategy) {
        this.updateStrategy = strategy;
        // The wrapped store receives the same strategy so both layers reconcile items in one way.
        if (dataSource != null) {
            dataSource.setUpdateStrategy(strategy);
        }
    }
}

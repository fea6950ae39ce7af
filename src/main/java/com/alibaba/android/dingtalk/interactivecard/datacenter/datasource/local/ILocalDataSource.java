/*
 * Items are found either by their unique id or by maps of field name to value (the shortcut
 * params); the strategy set by setUpdateStrategy decides whether merged data replaces what is
 * held.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;

import java.util.Collection;
import java.util.Map;

/** A local store of items: merge, update, delete and query, by unique id or by column. */
public interface ILocalDataSource<T> {
    long merge(T data);

    long bulkMerge(Collection<T> dataset);

    long update(Collection<T> dataset);

    long updateVersions(Collection<T> datas);

    long delete(Map<String, String> shortcutParam);

    long delete(Collection<Map<String, String>> shortcutParamList);

    long deleteAll(boolean memoryOnly);

    int deleteByUniqueId(long uniqueId);

    T queryMemoryByUniqueId(long cardId);

    T queryByUniqueId(long cardId);

    Collection<T> query(String key, String... values);

    Collection<T> query(Map<String, String> shortcutParam);

    Collection<T> queryAll();

    long max(String field);

    int getRecordAmount();

    Map<String, Boolean> hasRecord(String field, String... values);

    long updateByUniqueId(long cardId, Map<String, String> updateParams);

    /**
     * The strategy's update returns true when the new data should replace the old and be merged
     * in.
     */
    void setUpdateStrategy(IDataStrategy<T> strategy);
}

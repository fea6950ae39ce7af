/*
 * Declares storage for card dynamic data keyed by a unique string: a general lookup and a
 * memory-only lookup, single and bulk merges, a bulk update, and a delete-all that can also clear
 * memory.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import java.util.Collection;

import unnamed.CardDynamicData2;

public interface IDynamicDataSource {
    CardDynamicData2 queryByUniqueKey(String dynamicDataUniqueKey);

    CardDynamicData2 queryMemoryByUniqueKey(String dynamicDataUniqueKey);

    long mergeCardDynamicData(CardDynamicData2 dynamicDataEntity);
    long bulkMergeCardDynamicData(Collection<CardDynamicData2> modelList);

    long deleteAll(boolean cleanMemory);

    long update(Collection<CardDynamicData2> entities);
}

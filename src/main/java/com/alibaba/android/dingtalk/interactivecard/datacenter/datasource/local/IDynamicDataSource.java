package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import java.util.Collection;

import unnamed.DynamicDataEntity;

/**
 * Local store for card dynamic data, keyed by the same unique key that DynamicDataEntry keeps in
 * its id column.
 */
public interface IDynamicDataSource {
    DynamicDataEntity queryByUniqueKey(String dynamicDataUniqueKey);

    DynamicDataEntity queryMemoryByUniqueKey(String dynamicDataUniqueKey);

    long mergeCardDynamicData(DynamicDataEntity dynamicDataEntity);
    long bulkMergeCardDynamicData(Collection<DynamicDataEntity> modelList);

    long deleteAll(boolean cleanMemory);

    long update(Collection<DynamicDataEntity> entities);
}

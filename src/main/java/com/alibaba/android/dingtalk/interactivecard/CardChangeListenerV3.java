package com.alibaba.android.dingtalk.interactivecard;

import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;

import java.util.Collection;

/** Also hears a card's dynamic data (by its key) change, and the polling tasks of dynamic data change. */
public interface CardChangeListenerV3 extends CardChangeListenerV2 {
    void onDynamicDataChange(String key, long cardId);

    void onDynamicDataLooperTaskListChange(Collection<LooperTask> looperTasks);
}

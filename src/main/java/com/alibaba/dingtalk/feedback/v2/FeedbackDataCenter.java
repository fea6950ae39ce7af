/*
 * Holds one survey's state for a session. It keeps the configuration, the business, the trace id
 * and a single mutable answer. select writes the picked value and then tells every registered
 * listener the list position; checkResultIfValid decides synchronously whether the answer may go
 * out.
 */
package com.alibaba.dingtalk.feedback.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.FeedbackOptionItem;

/** A survey's data: its configuration, the answer picked so far and who hears each pick. */
public class FeedbackDataCenter implements IFeedbackDataCenter {
    private final FeedbackDataConfig dataConfig;
    private final FeedbackBiz biz;
    private final String traceId;
    /**
     * Starts with no value picked and "reduce" unchecked.
     */
    private final FeedbackResult result = new FeedbackResult();
    /**
     * Iteration walks a snapshot, so a listener may unregister itself inside onItemSelected
     * without a ConcurrentModificationException.
     */
    private final List<OnItemSelectedListener> listeners = new CopyOnWriteArrayList<>();

    public FeedbackDataCenter(FeedbackDataConfig dataConfig, FeedbackBiz biz, String traceId) {
        this.dataConfig = dataConfig;
        this.biz = biz;
        this.traceId = traceId;
    }

    @Override
    public FeedbackDataConfig getDataConfig() {
        return dataConfig;
    }

    @Override
    public FeedbackResult getResult() {
        return result;
    }

    @Override
    public FeedbackBiz getBiz() {
        return biz;
    }

    @Override
    public String getFeedbackTraceId() {
        return traceId;
    }

    @Override
    public void registerOnItemSelectedListener(OnItemSelectedListener listener) {
        // A listener already present, by equals, is not added twice, so it hears each pick only
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.remove(listener);
    }

    /** The option at that list position was picked. */
    public void select(int indexInAdapter, FeedbackOptionItem option) {
        // Stored before the listeners are notified, so a listener that reads getResult sees the
        // new pick; a later pick overwrites it.
        result.setSelectedValue(option.value);
        for (OnItemSelectedListener listener : listeners) {
            listener.onItemSelected(indexInAdapter);
        }
    }

    /** An answer passes once an option is picked. */
    @Override
    public void checkResultIfValid(CheckResultListener listener) {
        if (result.getSelectedValue() != null) {
            listener.onPass();
        } else {
            // Rejects with the trace id and a localized prompt to choose an option.
            listener.onReject(traceId, unnamed.ResourceUtils.getString(unnamed.FeedbackIds.string_choose_option));
        }
    }
}

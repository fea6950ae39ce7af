package com.alibaba.dingtalk.feedback.v2;

/** A survey's configuration, the user's answer so far, and the rules it is checked by. */
public interface IFeedbackDataCenter {
    /** Hears an option picked, by its position in the list. */
    interface OnItemSelectedListener {
        void onItemSelected(int indexInAdapter);
    }

    /** Hears whether the answer may be submitted. */
    interface CheckResultListener {
        void onPass();

        void onReject(String traceId, String msg);
    }

    FeedbackDataConfig getDataConfig();

    FeedbackResult getResult();

    FeedbackBiz getBiz();

    String getFeedbackTraceId();

    void registerOnItemSelectedListener(OnItemSelectedListener listener);

    void unregisterOnItemSelectedListener(OnItemSelectedListener listener);

    void checkResultIfValid(CheckResultListener listener);
}

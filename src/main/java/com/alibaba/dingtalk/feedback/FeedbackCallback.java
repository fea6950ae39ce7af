package com.alibaba.dingtalk.feedback;

/** Hears how a feedback survey ended. */
public interface FeedbackCallback {
    enum Code {
        Submitted,
        Closed,
        NetworkError,
        Failed
    }

    void onCompletion(Code code, String reason);
}

package com.alibaba.dingtalk.feedback;

/** Hears how a feedback survey ended. */
public interface FeedbackCallback {
    enum Code {
        Submitted,
        Closed,
        NetworkError,
        Failed,
        Done,
        Cancel
    }

    void onCompletion(Code code, String reason);
}

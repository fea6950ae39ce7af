package com.alibaba.dingtalk.feedback.v2;

/** One showing of a feedback survey: its data and how it ends. */
public interface IFeedbackSession {
    enum State {
        Closed,
        Jumped,
        DirectSubmitted,
        Submitted
    }

    IFeedbackDataCenter getDataCenter();

    String getFeedbackId();

    void close(State state);
}

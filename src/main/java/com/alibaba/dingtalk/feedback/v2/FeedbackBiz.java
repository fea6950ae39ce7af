package com.alibaba.dingtalk.feedback.v2;

/** The business a survey belongs to, and what it allows. */
public class FeedbackBiz {
    public final String bizId;
    public final boolean reducePopEnabled;

    public FeedbackBiz(String bizId, boolean reducePopEnabled) {
        this.bizId = bizId;
        this.reducePopEnabled = reducePopEnabled;
    }

    public boolean isReducePopEnabled() {
        return reducePopEnabled;
    }
}

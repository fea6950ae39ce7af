package com.alibaba.dingtalk.feedback.v2;

/**
 * An item of a feedback form; its view type picks the row that shows it.
 */
public interface IFeedbackContentItem {
    int getViewType();
}

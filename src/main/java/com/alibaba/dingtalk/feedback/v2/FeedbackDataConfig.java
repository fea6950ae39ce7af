/*
 * Plain fields filled from the server's survey. styleConfig and options start non-null, so readers
 * such as the adapter's refresh need no null check unless the server data sets them to null.
 * submitTips has no getter; the session reads it directly, and null means no thank-you sheet.
 */
package com.alibaba.dingtalk.feedback.v2;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackOptionItem;

/** A survey as the server configures it. */
public class FeedbackDataConfig {
    public String title;
    public String submitText;
    public String cancelText;
    public String reduceText;
    public String jumpUrl;
    public String submitTips;
    public FeedbackStyleConfig styleConfig = new FeedbackStyleConfig();
    public List<FeedbackOptionItem> options = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getReduceText() {
        return reduceText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public FeedbackStyleConfig getStyleConfig() {
        return styleConfig;
    }
}

package com.alibaba.dingtalk.feedback.v2;

/** The user's answer: the value picked, and whether to show the survey less. */
public class FeedbackResult {
    private Integer selectedValue;
    private boolean reduceChecked;

    public Integer getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Integer value) {
        selectedValue = value;
    }

    public boolean isReduceChecked() {
        return reduceChecked;
    }

    public void setReduceChecked(boolean checked) {
        reduceChecked = checked;
    }
}

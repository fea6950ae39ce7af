package com.alibaba.dingtalk.feedback.v2;

/** How a survey shows: its style number (3 a jump, 4 untitled, 5 a plain submit) and whether a pick submits at once. */
public class FeedbackStyleConfig {
    public Integer style;
    public boolean directSubmit;

    public Integer getStyle() {
        return style;
    }

    public boolean isDirectSubmit() {
        return directSubmit;
    }
}

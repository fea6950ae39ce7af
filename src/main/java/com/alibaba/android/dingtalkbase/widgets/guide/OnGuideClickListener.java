package com.alibaba.android.dingtalkbase.widgets.guide;

/** The buttons of a guide step: go on to the next step, or skip the guide. */
public interface OnGuideClickListener {
    void onNextClick();

    void onCancelClick();
}

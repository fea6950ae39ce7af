package com.alibaba.android.dingtalkbase.widgets.guide;

/** Where a guide bubble stands beside the view that it points at. */
public enum GuidePosition {
    UP, DOWN
}

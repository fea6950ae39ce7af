package com.alibaba.android.dingtalkim.session.v7.view;

/** Told when a view's size changes: the new width and height, then the old ones. */
public interface OnSizeChangeListener {
    void onSizeChangeListener(int w, int h, int oldw, int oldh);
}

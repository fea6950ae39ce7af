package com.alibaba.android.ding.widget.floatingwindow;

/** Makes a floating card's title when it shows (a call's state changes as it rings). */
public interface OnFloatInfoDelegate {
    String getHeaderTitle();
}

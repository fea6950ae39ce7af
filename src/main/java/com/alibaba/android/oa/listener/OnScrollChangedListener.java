package com.alibaba.android.oa.listener;

/** Told how far a work tab page has scrolled. */
public interface OnScrollChangedListener {
    void onScrollChanged(int scrollY);
}

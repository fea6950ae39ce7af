package com.alibaba.android.calendar.setting;

/** Told that the drawer's folders or their states changed. */
public interface OnDrawerDataChangeListener {
    void onDataChanged();
}

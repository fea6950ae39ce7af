package com.alibaba.android.dingtalkim.chatcontext.ui;

/** Hears what the chat's top menu asks of the chat screen. */
public interface TopMenuListener {
    /** The line under the top menu takes the colour. */
    void onDividerColorChanged(int color);
}

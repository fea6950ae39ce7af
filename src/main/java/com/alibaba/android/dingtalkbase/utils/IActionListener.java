package com.alibaba.android.dingtalkbase.utils;

/** Hears that an action (such as preparing a live session) is done. */
public interface IActionListener {
    void onDone();
}

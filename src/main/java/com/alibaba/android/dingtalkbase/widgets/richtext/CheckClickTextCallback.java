package com.alibaba.android.dingtalkbase.widgets.richtext;

/** Told when a rich text holds a clickable part (an @ or a link), so its view takes link clicks. */
public interface CheckClickTextCallback {
    void onExistClickText();
}

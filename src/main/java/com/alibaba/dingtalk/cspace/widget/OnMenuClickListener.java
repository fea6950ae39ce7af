package com.alibaba.dingtalk.cspace.widget;

import unnamed.SpaceMenuItem;

/** Hears a tap on an item of the space file's bottom menu. */
public interface OnMenuClickListener {
    void onMenuClick(SpaceMenuItem item);
}

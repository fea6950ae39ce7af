package com.alibaba.android.dingtalkui.grouplist;

/** Takes the x position (in the window) that a list item's header or content starts at. */
public interface IGetAlignMargin {
    void getAlign(float margin);
}

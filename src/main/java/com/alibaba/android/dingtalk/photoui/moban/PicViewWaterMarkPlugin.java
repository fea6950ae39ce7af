package com.alibaba.android.dingtalk.photoui.moban;

import android.app.Activity;
import android.view.View;

/** A plugin that draws the picture viewer's water mark on the view it is given. */
public interface PicViewWaterMarkPlugin {
    void drawWaterMark(Activity activity, View view);
}

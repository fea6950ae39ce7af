package com.alibaba.android.dingtalkbase.widgets.watermark;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A water mark over a view: the mark's drawing, laid over the view's bounds. */
public class WaterMarkDrawableV2 extends DrawableWrapper {
    public WaterMarkDrawableV2(Drawable mark) {
        super(mark);
    }
}
